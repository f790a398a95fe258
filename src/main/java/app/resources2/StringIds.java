/*
 * Holds thirty-seven int IDs as static fields, each value beginning 0x7f13 and each name repeating
 * it in hex; values span 0x7f130150 to 0x7f13053e and are only partly ordered.
 */
package app.resources2;

public abstract class StringIds {
	
	/**
	 * The opening block ascends from 0x7f1304f5 to 0x7f13053e, the highest value, and sits above
	 * most later fields.
	 */
	public static int string7f1304f5 = 0x7f1304f5;
	public static int string7f1304f6 = 0x7f1304f6;
	public static int string7f1304f7 = 0x7f1304f7;
	public static int string7f13050f = 0x7f13050f;
	public static int string7f13051a = 0x7f13051a;
	public static int string7f13051b = 0x7f13051b;
	public static int string7f13051c = 0x7f13051c;
	public static int string7f130530 = 0x7f130530;
	public static int string7f130532 = 0x7f130532;
	public static int string7f13053a = 0x7f13053a;
	public static int string7f13053e = 0x7f13053e;
	/**
	 * Lowest value; a second ascending run starts here, with 0x7f130150 being 2131951616 plus 336,
	 * or 2131951952.
	 */
	public static int string7f130150 = 0x7f130150;
	public static int string7f13015e = 0x7f13015e;
	public static int string7f1301b4 = 0x7f1301b4;
	public static int string7f13022d = 0x7f13022d;
	public static int string7f130270 = 0x7f130270;
	public static int string7f13029e = 0x7f13029e;
	public static int string7f1303e3 = 0x7f1303e3;
	public static int string7f1303e4 = 0x7f1303e4;
	public static int string7f1303e5 = 0x7f1303e5;
	public static int string7f1303e7 = 0x7f1303e7;
	public static int string7f1303eb = 0x7f1303eb;
	public static int string7f1303ec = 0x7f1303ec;
	public static int string7f1303ed = 0x7f1303ed;
	public static int string7f13046a = 0x7f13046a;
	public static int string7f13049f = 0x7f13049f;
	public static int string7f1304cd = 0x7f1304cd;
	public static int string7f1304ce = 0x7f1304ce;
	public static int string7f1304d6 = 0x7f1304d6;
	public static int string7f1304e2 = 0x7f1304e2;
	public static int string7f1304e8 = 0x7f1304e8;
	/**
	 * 0x7f1304e4 is below the field just before it, 0x7f1304e8, so this run is not strictly
	 * ascending and declaration order does not sort these values.
	 */
	public static int string7f1304e4 = 0x7f1304e4;
	public static int string7f1304e9 = 0x7f1304e9;
	public static int string7f1304ee = 0x7f1304ee;
	public static int string7f1304ef = 0x7f1304ef;
	public static int string7f1304f0 = 0x7f1304f0;
	public static int string7f1304f2 = 0x7f1304f2;
}
