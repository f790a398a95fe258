/*
 * Holds three int IDs, all beginning 0x7f0a, as static, non-final fields.
 */
package app.resources2;

public abstract class MenuIds {
	
	public static int menu7f0a0002 = 0x7f0a0002;
	public static int menu7f0a002b = 0x7f0a002b;
	public static int menu7f0a0037 = 0x7f0a0037;
}
