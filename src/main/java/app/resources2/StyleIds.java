/*
 * Holds fifty-four int IDs as static fields, all beginning 0x7f12, each named style plus its value
 * in hex, with values between 0x7f1200b5 and 0x7f1208e7. Because they are static and not final,
 * every reader shares one mutable copy, and Java cannot fold them into constant expressions or
 * case labels.
 */
package app.resources2;

public abstract class StyleIds {

	/**
	 * Worked value: 0x7f1205c8 is 0x7f120000 (2131886080) plus 0x5c8 (1480), giving 2131887560;
	 * this opening block ascends to 0x7f1205f0.
	 */
	public static int style7f1205c8 = 0x7f1205c8;
	public static int style7f1205c9 = 0x7f1205c9;
	public static int style7f1205cd = 0x7f1205cd;
	public static int style7f1205ce = 0x7f1205ce;
	public static int style7f1205d1 = 0x7f1205d1;
	public static int style7f1205d2 = 0x7f1205d2;
	public static int style7f1205d3 = 0x7f1205d3;
	public static int style7f1205d4 = 0x7f1205d4;
	public static int style7f1205d5 = 0x7f1205d5;
	public static int style7f1205d6 = 0x7f1205d6;
	public static int style7f1205d7 = 0x7f1205d7;
	public static int style7f1205d8 = 0x7f1205d8;
	public static int style7f1205da = 0x7f1205da;
	public static int style7f1205db = 0x7f1205db;
	public static int style7f1205dc = 0x7f1205dc;
	public static int style7f1205e3 = 0x7f1205e3;
	public static int style7f1205e7 = 0x7f1205e7;
	public static int style7f1205e8 = 0x7f1205e8;
	public static int style7f1205e9 = 0x7f1205e9;
	public static int style7f1205ea = 0x7f1205ea;
	public static int style7f1205eb = 0x7f1205eb;
	public static int style7f1205ec = 0x7f1205ec;
	public static int style7f1205ed = 0x7f1205ed;
	public static int style7f1205ee = 0x7f1205ee;
	public static int style7f1205ef = 0x7f1205ef;
	public static int style7f1205f0 = 0x7f1205f0;
	/**
	 * Lowest value in the class, placed among fields far above it, so no ordering can be assumed
	 * around here.
	 */
	public static int style7f1200b5 = 0x7f1200b5;
	public static int style7f12062e = 0x7f12062e;
	public static int style7f120188 = 0x7f120188;
	/**
	 * Highest value in the class and well above every other field, all of which stay at or below
	 * 0x7f12062e.
	 */
	public static int style7f1208e7 = 0x7f1208e7;
	/**
	 * From here the fields ascend again up to 0x7f1205c7, one below the first field, 0x7f1205c8,
	 * so this run leads straight into the opening block's range.
	 */
	public static int style7f120189 = 0x7f120189;
	public static int style7f12018a = 0x7f12018a;
	public static int style7f1201c8 = 0x7f1201c8;
	public static int style7f1203dc = 0x7f1203dc;
	public static int style7f120449 = 0x7f120449;
	public static int style7f1204d7 = 0x7f1204d7;
	public static int style7f120586 = 0x7f120586;
	public static int style7f1205a1 = 0x7f1205a1;
	public static int style7f1205a2 = 0x7f1205a2;
	public static int style7f1205a3 = 0x7f1205a3;
	public static int style7f1205a4 = 0x7f1205a4;
	public static int style7f1205a5 = 0x7f1205a5;
	public static int style7f1205ab = 0x7f1205ab;
	public static int style7f1205ac = 0x7f1205ac;
	public static int style7f1205ad = 0x7f1205ad;
	public static int style7f1205af = 0x7f1205af;
	public static int style7f1205b0 = 0x7f1205b0;
	public static int style7f1205b1 = 0x7f1205b1;
	public static int style7f1205b4 = 0x7f1205b4;
	public static int style7f1205b9 = 0x7f1205b9;
	public static int style7f1205c4 = 0x7f1205c4;
	public static int style7f1205c5 = 0x7f1205c5;
	public static int style7f1205c6 = 0x7f1205c6;
	public static int style7f1205c7 = 0x7f1205c7;
						
}
