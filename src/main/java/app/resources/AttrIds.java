/*
 * Holds one mutable public static int field, attr, set to 0x7f01003a.
 */
package app.resources;

public abstract class AttrIds {		
	public static int attr = 0x7f01003a; 
}
