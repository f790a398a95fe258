/*
 * Holds four consecutive int IDs, 0x7f010029 through 0x7f01002c, as static fields.
 */
package app.resources2;

public abstract class AttrIds {
	
	public static int attr7f010029 = 0x7f010029;
	public static int attr7f01002a = 0x7f01002a;
	public static int attr7f01002b = 0x7f01002b;
	public static int attr7f01002c = 0x7f01002c;
	
}
