/*
 * Holds a single int ID, 0x7f10000d, as a static, non-final field.
 */
package app.resources2;

public abstract class IntegerIds {
	
	public static int integer7f10000d = 0x7f10000d;
	
}
