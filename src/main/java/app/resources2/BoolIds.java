/*
 * Holds fifteen int IDs as static fields declared in ascending order; every value begins 0x7f06
 * and each name repeats its value.
 */
package app.resources2;

public abstract class BoolIds {
	
	/**
	 * Worked value: 0x7f0600a4 is 2131099812 in decimal, which is what printing the field shows.
	 */
	public static int bool7f0600a4 = 0x7f0600a4;
	public static int bool7f0600a8 = 0x7f0600a8;
	public static int bool7f0600a9 = 0x7f0600a9;
	public static int bool7f0600aa = 0x7f0600aa;
	public static int bool7f0600ab = 0x7f0600ab;
	public static int bool7f0603b6 = 0x7f0603b6;
	public static int bool7f0603b7 = 0x7f0603b7;
	public static int bool7f0603b8 = 0x7f0603b8;
	public static int bool7f0603b9 = 0x7f0603b9;
	public static int bool7f0603ba = 0x7f0603ba;
	public static int bool7f0603bf = 0x7f0603bf;
	public static int bool7f0603d8 = 0x7f0603d8;
	public static int bool7f0603f3 = 0x7f0603f3;
	public static int bool7f0603f4 = 0x7f0603f4;
	public static int bool7f0603f7 = 0x7f0603f7;
	
}
