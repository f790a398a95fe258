/*
 * Holds thirty int IDs as static fields sharing the prefix 0x7f0c. Because the fields are not
 * final, readers fetch them at run time, and they cannot serve as switch case labels.
 */
package app.resources2;

public abstract class ColorIds {

	/**
	 * The first four fields, 0x7f0c0115 to 0x7f0c011f, sit above all the rest, so declaration
	 * order is not numeric order; look up a value by its name.
	 */
	public static int color7f0c0115 = 0x7f0c0115;
	public static int color7f0c0118 = 0x7f0c0118;
	public static int color7f0c0119 = 0x7f0c0119;
	public static int color7f0c011f = 0x7f0c011f;
	/**
	 * Lowest value in the class; from here an ascending run reaches 0x7f0c0114.
	 */
	public static int color7f0c0070 = 0x7f0c0070;
	public static int color7f0c0071 = 0x7f0c0071;
	public static int color7f0c0072 = 0x7f0c0072;
	public static int color7f0c0073 = 0x7f0c0073;
	public static int color7f0c0074 = 0x7f0c0074;
	public static int color7f0c0075 = 0x7f0c0075;
	public static int color7f0c007c = 0x7f0c007c;
	public static int color7f0c007d = 0x7f0c007d;
	public static int color7f0c007e = 0x7f0c007e;
	public static int color7f0c00f2 = 0x7f0c00f2;
	public static int color7f0c00f3 = 0x7f0c00f3;
	public static int color7f0c00fa = 0x7f0c00fa;
	public static int color7f0c00fb = 0x7f0c00fb;
	public static int color7f0c00fc = 0x7f0c00fc;
	public static int color7f0c00fe = 0x7f0c00fe;
	public static int color7f0c00ff = 0x7f0c00ff;
	public static int color7f0c0100 = 0x7f0c0100;
	public static int color7f0c0101 = 0x7f0c0101;
	public static int color7f0c0109 = 0x7f0c0109;
	public static int color7f0c010a = 0x7f0c010a;
	public static int color7f0c010b = 0x7f0c010b;
	public static int color7f0c010d = 0x7f0c010d;
	public static int color7f0c010f = 0x7f0c010f;
	public static int color7f0c0112 = 0x7f0c0112;
	public static int color7f0c0113 = 0x7f0c0113;
	public static int color7f0c0114 = 0x7f0c0114;

}
