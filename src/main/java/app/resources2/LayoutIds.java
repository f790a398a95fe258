/*
 * Holds seventy-two int IDs as static fields, every value beginning 0x7f04 and every name
 * repeating its value after the word layout. The class is abstract with no methods, so it only
 * serves static reads. Values span 0x7f04003c to 0x7f0405da but are not declared in numeric order,
 * so finding an ID means searching for its name rather than scanning positions.
 */
package app.resources2;

public abstract class LayoutIds {
	
	/**
	 * Worked value: 0x7f040371 is 0x7f040000 (2130968576) plus 0x371 (881), giving 2130969457; the
	 * block from here ascends to 0x7f0403eb.
	 */
	public static int layout7f040371 = 0x7f040371;
	public static int layout7f040372 = 0x7f040372;
	public static int layout7f040377 = 0x7f040377;
	public static int layout7f040379 = 0x7f040379;
	public static int layout7f04037c = 0x7f04037c;
	public static int layout7f040386 = 0x7f040386;
	public static int layout7f04038d = 0x7f04038d;
	public static int layout7f04038e = 0x7f04038e;
	public static int layout7f04038f = 0x7f04038f;
	public static int layout7f0403a5 = 0x7f0403a5;
	public static int layout7f0403b3 = 0x7f0403b3;
	public static int layout7f0403b6 = 0x7f0403b6;
	public static int layout7f0403b7 = 0x7f0403b7;
	public static int layout7f0403b9 = 0x7f0403b9;
	public static int layout7f0403ba = 0x7f0403ba;
	public static int layout7f0403bb = 0x7f0403bb;
	public static int layout7f0403bc = 0x7f0403bc;
	public static int layout7f0403bd = 0x7f0403bd;
	public static int layout7f0403c1 = 0x7f0403c1;
	public static int layout7f0403c2 = 0x7f0403c2;
	public static int layout7f0403c3 = 0x7f0403c3;
	public static int layout7f0403c5 = 0x7f0403c5;
	public static int layout7f0403c6 = 0x7f0403c6;
	public static int layout7f0403c9 = 0x7f0403c9;
	public static int layout7f0403d9 = 0x7f0403d9;
	public static int layout7f0403eb = 0x7f0403eb;
	/**
	 * Lowest value in the class; from here the fields alternate between a low run reaching
	 * 0x7f04029a and a high run starting at 0x7f040472.
	 */
	public static int layout7f04003c = 0x7f04003c;
	/**
	 * 0x7f040472 is the first value above the top block's end, 0x7f0403eb; no field here holds a
	 * value between those two.
	 */
	public static int layout7f040472 = 0x7f040472;
	public static int layout7f040061 = 0x7f040061;
	public static int layout7f04047d = 0x7f04047d;
	public static int layout7f040089 = 0x7f040089;
	public static int layout7f04049e = 0x7f04049e;
	public static int layout7f04008a = 0x7f04008a;
	public static int layout7f0404a0 = 0x7f0404a0;
	public static int layout7f04008c = 0x7f04008c;
	public static int layout7f0404a1 = 0x7f0404a1;
	public static int layout7f0400d3 = 0x7f0400d3;
	public static int layout7f0404a2 = 0x7f0404a2;
	public static int layout7f0400e2 = 0x7f0400e2;
	public static int layout7f0404c5 = 0x7f0404c5;
	public static int layout7f0400e6 = 0x7f0400e6;
	public static int layout7f0404c6 = 0x7f0404c6;
	public static int layout7f040116 = 0x7f040116;
	public static int layout7f0404c7 = 0x7f0404c7;
	public static int layout7f040125 = 0x7f040125;
	public static int layout7f0404c8 = 0x7f0404c8;
	public static int layout7f040127 = 0x7f040127;
	public static int layout7f0404c9 = 0x7f0404c9;
	public static int layout7f040135 = 0x7f040135;
	public static int layout7f0404ca = 0x7f0404ca;
	public static int layout7f04013c = 0x7f04013c;
	public static int layout7f0404cb = 0x7f0404cb;
	public static int layout7f04018e = 0x7f04018e;
	public static int layout7f040503 = 0x7f040503;
	public static int layout7f0401e2 = 0x7f0401e2;
	public static int layout7f040516 = 0x7f040516;
	public static int layout7f0401e3 = 0x7f0401e3;
	public static int layout7f040531 = 0x7f040531;
	public static int layout7f0401e4 = 0x7f0401e4;
	public static int layout7f040540 = 0x7f040540;
	public static int layout7f0401e9 = 0x7f0401e9;
	public static int layout7f040553 = 0x7f040553;
	public static int layout7f040246 = 0x7f040246;
	public static int layout7f040597 = 0x7f040597;
	public static int layout7f04029a = 0x7f04029a;
	/**
	 * Highest value in the class and the last of the high run.
	 */
	public static int layout7f0405da = 0x7f0405da;
	/**
	 * The low run resumes at 0x7f0402bf and ascends to 0x7f040363, just below 0x7f040371 at the
	 * top, so the two ends of the class meet numerically.
	 */
	public static int layout7f0402bf = 0x7f0402bf;
	public static int layout7f0402c0 = 0x7f0402c0;
	public static int layout7f04033f = 0x7f04033f;
	public static int layout7f04035b = 0x7f04035b;
	public static int layout7f040362 = 0x7f040362;
	public static int layout7f040363 = 0x7f040363;
	
}
