/*
 * Holds one mutable public static int field, raw, set to 0x7f150009.
 */
package app.resources;

public abstract class RawIds {		
	public static int raw = 0x7f150009; 
}
