/*
 * Holds one mutable public static int field, layout, set to 0x7f030000.
 */
package app.resources;

public abstract class LayoutIds {		
	public static int layout = 0x7f030000; 
}
