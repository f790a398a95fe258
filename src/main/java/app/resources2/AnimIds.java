/*
 * Exposes eleven int IDs as static, non-final fields of a class that cannot be instantiated; each
 * name ends in its own hex value, and every value starts 0x7f08.
 */
package app.resources2;

public abstract class AnimIds {
	
	public static int anim7f0800bd = 0x7f0800bd;
	public static int anim7f080544 = 0x7f080544;
	public static int anim7f0805fd = 0x7f0805fd;
	public static int anim7f0805ff = 0x7f0805ff;
	public static int anim7f080607 = 0x7f080607;
	public static int anim7f080608 = 0x7f080608;
	public static int anim7f080609 = 0x7f080609;
	public static int anim7f080612 = 0x7f080612;
	public static int anim7f080615 = 0x7f080615;
	public static int anim7f08061b = 0x7f08061b;
	public static int anim7f08062b = 0x7f08062b;
	
}
