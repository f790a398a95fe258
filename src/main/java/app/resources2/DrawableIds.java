/*
 * Holds four consecutive int IDs, 0x7f020028 through 0x7f02002b, as static, non-final fields.
 */
package app.resources2;

public abstract class DrawableIds {
	
	public static int drawable7f020028 = 0x7f020028;
	public static int drawable7f020029 = 0x7f020029;
	public static int drawable7f02002a = 0x7f02002a;
	public static int drawable7f02002b = 0x7f02002b;
	
}
