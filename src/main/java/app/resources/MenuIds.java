/*
 * Holds 95 mutable public static int fields whose values all share the high half 0x7f0c. The first
 * 77 are named id_ plus the lower-case hex of their own value, and the last 18 have descriptive
 * names and consecutive values. None is final, so every read fetches the field at run time, and
 * none can serve as a switch case label.
 */
package app.resources;

public abstract class MenuIds {		
	/* Id values */
	public static int id_7f0c00a0 = 0x7f0c00a0; 
	/**
	 * Values rise from 0x7f0c00a0 through 0x7f0c00d5, but with holes such as 0x7f0c00a8 and
	 * 0x7f0c00b3 to 0x7f0c00b6, so no field's value follows from its neighbour's.
	 */
	public static int id_7f0c00a1 = 0x7f0c00a1; 
	public static int id_7f0c00a2 = 0x7f0c00a2; 
	public static int id_7f0c00a3 = 0x7f0c00a3; 
	public static int id_7f0c00a4 = 0x7f0c00a4; 
	public static int id_7f0c00a5 = 0x7f0c00a5; 
	public static int id_7f0c00a6 = 0x7f0c00a6; 
	public static int id_7f0c00a7 = 0x7f0c00a7; 
	public static int id_7f0c00a9 = 0x7f0c00a9; 
	public static int id_7f0c00aa = 0x7f0c00aa; 
	public static int id_7f0c00ab = 0x7f0c00ab; 
	public static int id_7f0c00ac = 0x7f0c00ac; 
	public static int id_7f0c00ad = 0x7f0c00ad; 
	public static int id_7f0c00ae = 0x7f0c00ae; 
	public static int id_7f0c00af = 0x7f0c00af; 
	public static int id_7f0c00b0 = 0x7f0c00b0; 
	public static int id_7f0c00b1 = 0x7f0c00b1; 
	public static int id_7f0c00b2 = 0x7f0c00b2; 
	public static int id_7f0c00b7 = 0x7f0c00b7; 
	public static int id_7f0c00b8 = 0x7f0c00b8; 
	public static int id_7f0c00b9 = 0x7f0c00b9; 
	public static int id_7f0c00ba = 0x7f0c00ba; 
	public static int id_7f0c00bb = 0x7f0c00bb; 
	public static int id_7f0c00c4 = 0x7f0c00c4; 
	public static int id_7f0c00cf = 0x7f0c00cf; 
	public static int id_7f0c00d5 = 0x7f0c00d5; 
	/**
	 * From here two ascending runs alternate field by field, one starting at 0x7f0c001d and one at
	 * 0x7f0c00d6, so declaration order is not numeric order; find a field by the value spelled in
	 * its name, not by its position.
	 */
	public static int id_7f0c001d = 0x7f0c001d; 
	public static int id_7f0c00d6 = 0x7f0c00d6; 
	public static int id_7f0c001e = 0x7f0c001e; 
	public static int id_7f0c00d7 = 0x7f0c00d7; 
	public static int id_7f0c0027 = 0x7f0c0027; 
	public static int id_7f0c00d8 = 0x7f0c00d8; 
	public static int id_7f0c0028 = 0x7f0c0028; 
	public static int id_7f0c00d9 = 0x7f0c00d9; 
	public static int id_7f0c0029 = 0x7f0c0029; 
	public static int id_7f0c00da = 0x7f0c00da; 
	public static int id_7f0c002a = 0x7f0c002a; 
	public static int id_7f0c00db = 0x7f0c00db; 
	public static int id_7f0c002b = 0x7f0c002b; 
	public static int id_7f0c00dc = 0x7f0c00dc; 
	public static int id_7f0c002c = 0x7f0c002c; 
	public static int id_7f0c00dd = 0x7f0c00dd; 
	public static int id_7f0c002e = 0x7f0c002e; 
	public static int id_7f0c00de = 0x7f0c00de; 
	public static int id_7f0c002f = 0x7f0c002f; 
	public static int id_7f0c00e0 = 0x7f0c00e0; 
	public static int id_7f0c0031 = 0x7f0c0031; 
	public static int id_7f0c00e1 = 0x7f0c00e1; 
	public static int id_7f0c0032 = 0x7f0c0032; 
	public static int id_7f0c00e2 = 0x7f0c00e2; 
	public static int id_7f0c0033 = 0x7f0c0033; 
	public static int id_7f0c00e3 = 0x7f0c00e3; 
	public static int id_7f0c0034 = 0x7f0c0034; 
	public static int id_7f0c00e4 = 0x7f0c00e4; 
	public static int id_7f0c0035 = 0x7f0c0035; 
	public static int id_7f0c00e5 = 0x7f0c00e5; 
	public static int id_7f0c0059 = 0x7f0c0059; 
	public static int id_7f0c00e6 = 0x7f0c00e6; 
	public static int id_7f0c005a = 0x7f0c005a; 
	public static int id_7f0c00e8 = 0x7f0c00e8; 
	public static int id_7f0c005b = 0x7f0c005b; 
	public static int id_7f0c00e9 = 0x7f0c00e9; 
	public static int id_7f0c0082 = 0x7f0c0082; 
	public static int id_7f0c00ed = 0x7f0c00ed; 
	public static int id_7f0c0097 = 0x7f0c0097; 
	public static int id_7f0c0164 = 0x7f0c0164; 
	public static int id_7f0c0098 = 0x7f0c0098; 
	public static int id_7f0c0165 = 0x7f0c0165; 
	public static int id_7f0c0099 = 0x7f0c0099; 
	public static int id_7f0c0166 = 0x7f0c0166; 
	public static int id_7f0c009b = 0x7f0c009b; 
	public static int id_7f0c017a = 0x7f0c017a; 
	public static int id_7f0c009c = 0x7f0c009c; 
	public static int id_7f0c0182 = 0x7f0c0182; 
	public static int id_7f0c009d = 0x7f0c009d; 
	public static int id_7f0c0187 = 0x7f0c0187; 
	public static int id_7f0c009e = 0x7f0c009e; 
	/**
	 * The named block starts one past 0x7f0c0187, the largest id_ value, and rises by one per
	 * field to 0x7f0c0199 in the ASCII order of the names; since each value is its own literal,
	 * adding a name in its alphabetical place renumbers nothing after it.
	 */
	public static int appBarToolbar = 0x7f0c0188; 
	public static int cardRadio = 0x7f0c0189; 
	public static int connectClouds = 0x7f0c018a; 
	public static int detailsInfo = 0x7f0c018b; 
	public static int formScroll = 0x7f0c018c; 
	public static int frameContainer = 0x7f0c018d; 
	public static int imageButtons = 0x7f0c018e; 
	public static int linearRecycler = 0x7f0c018f; 
	public static int mediaPlayer = 0x7f0c0190; 
	/**
	 * StringIds also has a pagingPager, holding 0x7f090549; with on-demand static imports of both
	 * classes, an unqualified pagingPager is ambiguous and fails to compile.
	 */
	public static int pagingPager = 0x7f0c0191; 
	public static int recyclerContainer = 0x7f0c0192; 
	public static int refreshRecycler = 0x7f0c0193; 
	public static int scrollForm = 0x7f0c0194; 
	public static int scrollInfo = 0x7f0c0195; 
	public static int swipeWebView = 0x7f0c0196; 
	public static int textInputForm = 0x7f0c0197; 
	public static int viewPagerContent = 0x7f0c0198; 
	public static int webRefresh = 0x7f0c0199; 
}
