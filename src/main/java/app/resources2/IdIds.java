/*
 * Holds sixty-nine int IDs as static fields, each value beginning 0x7f09 and each name being the
 * word item followed by its value in lowercase hex. Values range from 0x7f0900e7 to 0x7f0904e7.
 * The fields are non-final, so they compile to field reads rather than constants, and any code can
 * overwrite them for all readers.
 */
package app.resources2;

public abstract class IdIds {
	
	/**
	 * Worked value: 0x7f0902ed is 0x7f090000 (2131296256) plus 0x2ed (749), which is 2131297005.
	 */
	public static int item7f0902ed = 0x7f0902ed;
	public static int item7f0902ee = 0x7f0902ee;
	public static int item7f09030d = 0x7f09030d;
	public static int item7f09030f = 0x7f09030f;
	public static int item7f090310 = 0x7f090310;
	public static int item7f090311 = 0x7f090311;
	public static int item7f090312 = 0x7f090312;
	public static int item7f090315 = 0x7f090315;
	public static int item7f090316 = 0x7f090316;
	public static int item7f090317 = 0x7f090317;
	public static int item7f090318 = 0x7f090318;
	public static int item7f090319 = 0x7f090319;
	public static int item7f09031c = 0x7f09031c;
	public static int item7f09031d = 0x7f09031d;
	public static int item7f09031e = 0x7f09031e;
	public static int item7f09031f = 0x7f09031f;
	public static int item7f090323 = 0x7f090323;
	public static int item7f090325 = 0x7f090325;
	public static int item7f090326 = 0x7f090326;
	public static int item7f090329 = 0x7f090329;
	public static int item7f09032e = 0x7f09032e;
	public static int item7f09032f = 0x7f09032f;
	public static int item7f090330 = 0x7f090330;
	public static int item7f090331 = 0x7f090331;
	public static int item7f090332 = 0x7f090332;
	public static int item7f090333 = 0x7f090333;
	/**
	 * Lowest value in the class; fields from here alternate between a low run rising to 0x7f0902e2
	 * and a high run from 0x7f090334 to 0x7f0904e7, so numeric order does not follow declaration
	 * order.
	 */
	public static int item7f0900e7 = 0x7f0900e7;
	public static int item7f090334 = 0x7f090334;
	public static int item7f090109 = 0x7f090109;
	public static int item7f090335 = 0x7f090335;
	public static int item7f09010e = 0x7f09010e;
	public static int item7f090337 = 0x7f090337;
	public static int item7f09013b = 0x7f09013b;
	public static int item7f0903d0 = 0x7f0903d0;
	public static int item7f090158 = 0x7f090158;
	public static int item7f0903f5 = 0x7f0903f5;
	public static int item7f09017f = 0x7f09017f;
	public static int item7f09044d = 0x7f09044d;
	public static int item7f090181 = 0x7f090181;
	public static int item7f09044e = 0x7f09044e;
	public static int item7f090182 = 0x7f090182;
	public static int item7f0904b0 = 0x7f0904b0;
	public static int item7f09020f = 0x7f09020f;
	public static int item7f0904b1 = 0x7f0904b1;
	public static int item7f09022a = 0x7f09022a;
	public static int item7f0904b3 = 0x7f0904b3;
	public static int item7f090250 = 0x7f090250;
	public static int item7f0904b4 = 0x7f0904b4;
	public static int item7f0902dd = 0x7f0902dd;
	public static int item7f0904b5 = 0x7f0904b5;
	public static int item7f0902de = 0x7f0902de;
	public static int item7f0904b6 = 0x7f0904b6;
	public static int item7f0902df = 0x7f0902df;
	public static int item7f0904b7 = 0x7f0904b7;
	public static int item7f0902e0 = 0x7f0902e0;
	public static int item7f0904b8 = 0x7f0904b8;
	public static int item7f0902e1 = 0x7f0902e1;
	public static int item7f0904d9 = 0x7f0904d9;
	public static int item7f0902e2 = 0x7f0902e2;
	/**
	 * Highest value in the class and the end of the interleaving; the remaining fields continue
	 * the low run from 0x7f0902e3.
	 */
	public static int item7f0904e7 = 0x7f0904e7;
	public static int item7f0902e3 = 0x7f0902e3;
	public static int item7f0902e4 = 0x7f0902e4;
	public static int item7f0902e5 = 0x7f0902e5;
	public static int item7f0902e6 = 0x7f0902e6;
	public static int item7f0902e7 = 0x7f0902e7;
	public static int item7f0902e8 = 0x7f0902e8;
	public static int item7f0902e9 = 0x7f0902e9;
	public static int item7f0902eb = 0x7f0902eb;
	/**
	 * 0x7f0902ec sits directly below 0x7f0902ed, the first field, so the ascending block at the
	 * top and the one at the bottom join into one numeric range.
	 */
	public static int item7f0902ec = 0x7f0902ec;
}
