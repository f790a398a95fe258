/*
 * Holds ninety-three int IDs as static fields whose values all begin 0x7f07 and span 0x7f0700a0 to
 * 0x7f070463, with each name repeating its value in lowercase hex. The class is abstract and
 * declares nothing but these fields, so they are read through the class name. Being static and
 * non-final, they are one shared, writable copy that Java does not inline into callers, and a
 * change to one is seen by every later reader.
 */
package app.resources2;

public abstract class DimenIds {
	
	/**
	 * Fields from here alternate between two ascending runs, a low one starting 0x7f07016c and a
	 * high one starting 0x7f070441, so neighbouring fields are not neighbours in value; when
	 * adding an ID, search by name to avoid a duplicate.
	 */
	public static int dimen7f07016c = 0x7f07016c;
	/**
	 * Worked value: 0x7f070441 is 0x7f070000 (2131165184) plus 0x441 (1089), giving 2131166273.
	 */
	public static int dimen7f070441 = 0x7f070441;
	public static int dimen7f07016e = 0x7f07016e;
	public static int dimen7f070443 = 0x7f070443;
	public static int dimen7f07016f = 0x7f07016f;
	public static int dimen7f070447 = 0x7f070447;
	public static int dimen7f07023d = 0x7f07023d;
	public static int dimen7f070448 = 0x7f070448;
	public static int dimen7f0702f3 = 0x7f0702f3;
	public static int dimen7f070449 = 0x7f070449;
	public static int dimen7f0702fa = 0x7f0702fa;
	public static int dimen7f07044a = 0x7f07044a;
	public static int dimen7f0702fd = 0x7f0702fd;
	public static int dimen7f07044b = 0x7f07044b;
	public static int dimen7f070332 = 0x7f070332;
	public static int dimen7f07044c = 0x7f07044c;
	public static int dimen7f070384 = 0x7f070384;
	public static int dimen7f07044e = 0x7f07044e;
	public static int dimen7f070385 = 0x7f070385;
	public static int dimen7f070454 = 0x7f070454;
	public static int dimen7f070386 = 0x7f070386;
	public static int dimen7f07045b = 0x7f07045b;
	public static int dimen7f07038c = 0x7f07038c;
	public static int dimen7f07045c = 0x7f07045c;
	public static int dimen7f07038f = 0x7f07038f;
	public static int dimen7f07045d = 0x7f07045d;
	public static int dimen7f070394 = 0x7f070394;
	public static int dimen7f07045e = 0x7f07045e;
	public static int dimen7f070395 = 0x7f070395;
	/**
	 * Highest value in the class; the high run ends here.
	 */
	public static int dimen7f070463 = 0x7f070463;
	/**
	 * From here to 0x7f0703a4 the fields form a single ascending run with no interleaving.
	 */
	public static int dimen7f070396 = 0x7f070396;
	public static int dimen7f070397 = 0x7f070397;
	public static int dimen7f070398 = 0x7f070398;
	public static int dimen7f070399 = 0x7f070399;
	public static int dimen7f07039a = 0x7f07039a;
	public static int dimen7f07039b = 0x7f07039b;
	public static int dimen7f07039c = 0x7f07039c;
	public static int dimen7f07039d = 0x7f07039d;
	public static int dimen7f0703a2 = 0x7f0703a2;
	public static int dimen7f0703a3 = 0x7f0703a3;
	public static int dimen7f0703a4 = 0x7f0703a4;
	/**
	 * Lowest value in the class; a second interleaving starts here, pairing the low run 0x7f0700a0
	 * to 0x7f07016a with the high run 0x7f0703a5 to 0x7f07043e.
	 */
	public static int dimen7f0700a0 = 0x7f0700a0;
	public static int dimen7f0703a5 = 0x7f0703a5;
	public static int dimen7f0700a1 = 0x7f0700a1;
	public static int dimen7f0703a6 = 0x7f0703a6;
	public static int dimen7f0700a9 = 0x7f0700a9;
	public static int dimen7f0703a7 = 0x7f0703a7;
	public static int dimen7f0700aa = 0x7f0700aa;
	public static int dimen7f0703a9 = 0x7f0703a9;
	public static int dimen7f0700ab = 0x7f0700ab;
	public static int dimen7f0703aa = 0x7f0703aa;
	public static int dimen7f0700b0 = 0x7f0700b0;
	public static int dimen7f0703ac = 0x7f0703ac;
	public static int dimen7f0700b1 = 0x7f0700b1;
	public static int dimen7f0703d2 = 0x7f0703d2;
	public static int dimen7f0700b3 = 0x7f0700b3;
	public static int dimen7f0703d3 = 0x7f0703d3;
	public static int dimen7f0700b8 = 0x7f0700b8;
	public static int dimen7f0703d5 = 0x7f0703d5;
	public static int dimen7f0700bc = 0x7f0700bc;
	public static int dimen7f0703d9 = 0x7f0703d9;
	public static int dimen7f0700bd = 0x7f0700bd;
	public static int dimen7f0703da = 0x7f0703da;
	public static int dimen7f0700c3 = 0x7f0700c3;
	public static int dimen7f0703db = 0x7f0703db;
	public static int dimen7f0700d2 = 0x7f0700d2;
	public static int dimen7f0703e7 = 0x7f0703e7;
	public static int dimen7f0700d3 = 0x7f0700d3;
	public static int dimen7f0703e8 = 0x7f0703e8;
	public static int dimen7f0700d6 = 0x7f0700d6;
	public static int dimen7f0703e9 = 0x7f0703e9;
	public static int dimen7f0700d8 = 0x7f0700d8;
	public static int dimen7f0703ea = 0x7f0703ea;
	public static int dimen7f0700d9 = 0x7f0700d9;
	public static int dimen7f0703eb = 0x7f0703eb;
	public static int dimen7f070128 = 0x7f070128;
	public static int dimen7f070400 = 0x7f070400;
	public static int dimen7f070129 = 0x7f070129;
	public static int dimen7f070402 = 0x7f070402;
	public static int dimen7f07012c = 0x7f07012c;
	public static int dimen7f070414 = 0x7f070414;
	public static int dimen7f07012d = 0x7f07012d;
	public static int dimen7f07041f = 0x7f07041f;
	public static int dimen7f07012e = 0x7f07012e;
	public static int dimen7f070420 = 0x7f070420;
	public static int dimen7f070131 = 0x7f070131;
	public static int dimen7f070421 = 0x7f070421;
	public static int dimen7f070135 = 0x7f070135;
	public static int dimen7f070433 = 0x7f070433;
	public static int dimen7f070137 = 0x7f070137;
	public static int dimen7f070438 = 0x7f070438;
	/**
	 * 0x7f07016a falls just below the class's first field, 0x7f07016c, so the two are close in
	 * value though far apart in the declaration.
	 */
	public static int dimen7f07016a = 0x7f07016a;
	public static int dimen7f07043e = 0x7f07043e;
}
