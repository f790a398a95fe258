/*
 * Holds 167 mutable public static int fields whose values all share the high half 0x7f08. The
 * first 154 are named id_ plus the lower-case hex of their own value; the last 13 use descriptive
 * names in three styles and take consecutive values from 0x7f08065f to 0x7f08066b. None is final,
 * so each read fetches the field at run time, a reassignment by any code is seen everywhere, and
 * none can label a switch case.
 */
package app.resources;

/**
 * Abstract with nothing but these fields, so it is not instantiated; values are read as
 * ViewIds.refresh and the like.
 */
public abstract class ViewIds {		
	/* Id values */
	public static int id_7f0804e9 = 0x7f0804e9; 
	/**
	 * Three ascending runs are interleaved: the list opens with 0x7f0804e9, 0x7f08055f and
	 * 0x7f0805d7, and the next three fields hold each of those plus one. Position says nothing
	 * about magnitude, so search by the hex spelled in the name.
	 */
	public static int id_7f08055f = 0x7f08055f; 
	public static int id_7f0805d7 = 0x7f0805d7; 
	public static int id_7f0804ea = 0x7f0804ea; 
	public static int id_7f080560 = 0x7f080560; 
	public static int id_7f0805d8 = 0x7f0805d8; 
	public static int id_7f0804eb = 0x7f0804eb; 
	public static int id_7f080561 = 0x7f080561; 
	public static int id_7f0805d9 = 0x7f0805d9; 
	public static int id_7f0804ec = 0x7f0804ec; 
	public static int id_7f080563 = 0x7f080563; 
	public static int id_7f0805da = 0x7f0805da; 
	public static int id_7f0804f6 = 0x7f0804f6; 
	public static int id_7f080565 = 0x7f080565; 
	public static int id_7f0805db = 0x7f0805db; 
	public static int id_7f0804f9 = 0x7f0804f9; 
	public static int id_7f080566 = 0x7f080566; 
	public static int id_7f0805dc = 0x7f0805dc; 
	public static int id_7f0804ff = 0x7f0804ff; 
	public static int id_7f080568 = 0x7f080568; 
	public static int id_7f0805dd = 0x7f0805dd; 
	public static int id_7f080501 = 0x7f080501; 
	public static int id_7f080569 = 0x7f080569; 
	public static int id_7f0805de = 0x7f0805de; 
	public static int id_7f080502 = 0x7f080502; 
	public static int id_7f08056a = 0x7f08056a; 
	public static int id_7f0805df = 0x7f0805df; 
	public static int id_7f080508 = 0x7f080508; 
	public static int id_7f08056b = 0x7f08056b; 
	public static int id_7f0805e0 = 0x7f0805e0; 
	public static int id_7f080509 = 0x7f080509; 
	public static int id_7f08056d = 0x7f08056d; 
	public static int id_7f0805e1 = 0x7f0805e1; 
	public static int id_7f08050c = 0x7f08050c; 
	public static int id_7f08056e = 0x7f08056e; 
	public static int id_7f0805e2 = 0x7f0805e2; 
	public static int id_7f08050d = 0x7f08050d; 
	public static int id_7f08056f = 0x7f08056f; 
	public static int id_7f0805e3 = 0x7f0805e3; 
	public static int id_7f08050e = 0x7f08050e; 
	public static int id_7f080573 = 0x7f080573; 
	public static int id_7f0805e4 = 0x7f0805e4; 
	public static int id_7f08050f = 0x7f08050f; 
	public static int id_7f080574 = 0x7f080574; 
	public static int id_7f0805e6 = 0x7f0805e6; 
	public static int id_7f080510 = 0x7f080510; 
	public static int id_7f080580 = 0x7f080580; 
	public static int id_7f0805e7 = 0x7f0805e7; 
	public static int id_7f080511 = 0x7f080511; 
	public static int id_7f080581 = 0x7f080581; 
	public static int id_7f0805e9 = 0x7f0805e9; 
	public static int id_7f080512 = 0x7f080512; 
	public static int id_7f080582 = 0x7f080582; 
	public static int id_7f0805ea = 0x7f0805ea; 
	public static int id_7f080515 = 0x7f080515; 
	public static int id_7f080583 = 0x7f080583; 
	public static int id_7f0805eb = 0x7f0805eb; 
	public static int id_7f080516 = 0x7f080516; 
	public static int id_7f080584 = 0x7f080584; 
	public static int id_7f0805ec = 0x7f0805ec; 
	public static int id_7f080517 = 0x7f080517; 
	public static int id_7f080585 = 0x7f080585; 
	public static int id_7f0805ed = 0x7f0805ed; 
	public static int id_7f080525 = 0x7f080525; 
	public static int id_7f080586 = 0x7f080586; 
	public static int id_7f0805ef = 0x7f0805ef; 
	public static int id_7f080528 = 0x7f080528; 
	public static int id_7f080587 = 0x7f080587; 
	/**
	 * 0x7f080653 and 0x7f080656 are the two largest id_ values; no field uses 0x7f080657 through
	 * 0x7f08065e, the gap before the named block.
	 */
	public static int id_7f080653 = 0x7f080653; 
	public static int id_7f08052a = 0x7f08052a; 
	public static int id_7f080588 = 0x7f080588; 
	public static int id_7f080656 = 0x7f080656; 
	public static int id_7f08052b = 0x7f08052b; 
	public static int id_7f080589 = 0x7f080589; 
	public static int id_7f08052c = 0x7f08052c; 
	public static int id_7f08058a = 0x7f08058a; 
	/**
	 * A further run starts here at 0x7f0800dc, the smallest value in the class, and climbs through
	 * the rest of the list to 0x7f0804e8, one below the 0x7f0804e9 that opened it.
	 */
	public static int id_7f0800dc = 0x7f0800dc; 
	public static int id_7f08052d = 0x7f08052d; 
	public static int id_7f08058b = 0x7f08058b; 
	public static int id_7f0800dd = 0x7f0800dd; 
	public static int id_7f08052e = 0x7f08052e; 
	public static int id_7f08058c = 0x7f08058c; 
	public static int id_7f0800eb = 0x7f0800eb; 
	public static int id_7f08052f = 0x7f08052f; 
	public static int id_7f08058d = 0x7f08058d; 
	public static int id_7f0800ec = 0x7f0800ec; 
	public static int id_7f080530 = 0x7f080530; 
	public static int id_7f08058e = 0x7f08058e; 
	public static int id_7f0800ed = 0x7f0800ed; 
	public static int id_7f080531 = 0x7f080531; 
	public static int id_7f08058f = 0x7f08058f; 
	public static int id_7f0800ee = 0x7f0800ee; 
	public static int id_7f080532 = 0x7f080532; 
	public static int id_7f080590 = 0x7f080590; 
	public static int id_7f0800ef = 0x7f0800ef; 
	public static int id_7f080533 = 0x7f080533; 
	public static int id_7f080591 = 0x7f080591; 
	public static int id_7f0800f0 = 0x7f0800f0; 
	public static int id_7f080534 = 0x7f080534; 
	public static int id_7f080592 = 0x7f080592; 
	public static int id_7f0800f4 = 0x7f0800f4; 
	public static int id_7f080535 = 0x7f080535; 
	public static int id_7f080593 = 0x7f080593; 
	public static int id_7f0800f5 = 0x7f0800f5; 
	public static int id_7f080536 = 0x7f080536; 
	public static int id_7f080594 = 0x7f080594; 
	/**
	 * That run jumps from 0x7f0800f5 to 0x7f0804b1 here, so no field covers 0x7f0800f6 through
	 * 0x7f0804b0.
	 */
	public static int id_7f0804b1 = 0x7f0804b1; 
	public static int id_7f080537 = 0x7f080537; 
	public static int id_7f080595 = 0x7f080595; 
	public static int id_7f0804b2 = 0x7f0804b2; 
	public static int id_7f080539 = 0x7f080539; 
	public static int id_7f080598 = 0x7f080598; 
	public static int id_7f0804b3 = 0x7f0804b3; 
	public static int id_7f08053a = 0x7f08053a; 
	public static int id_7f0805bf = 0x7f0805bf; 
	public static int id_7f0804b4 = 0x7f0804b4; 
	public static int id_7f08053b = 0x7f08053b; 
	public static int id_7f0805c0 = 0x7f0805c0; 
	public static int id_7f0804b5 = 0x7f0804b5; 
	public static int id_7f080541 = 0x7f080541; 
	public static int id_7f0805c3 = 0x7f0805c3; 
	public static int id_7f0804b7 = 0x7f0804b7; 
	public static int id_7f08054d = 0x7f08054d; 
	public static int id_7f0805c5 = 0x7f0805c5; 
	public static int id_7f0804b8 = 0x7f0804b8; 
	public static int id_7f08054e = 0x7f08054e; 
	public static int id_7f0805ca = 0x7f0805ca; 
	public static int id_7f0804ba = 0x7f0804ba; 
	public static int id_7f08054f = 0x7f08054f; 
	public static int id_7f0805cb = 0x7f0805cb; 
	public static int id_7f0804be = 0x7f0804be; 
	public static int id_7f080550 = 0x7f080550; 
	public static int id_7f0805cc = 0x7f0805cc; 
	public static int id_7f0804c6 = 0x7f0804c6; 
	public static int id_7f080551 = 0x7f080551; 
	public static int id_7f0805cd = 0x7f0805cd; 
	public static int id_7f0804d3 = 0x7f0804d3; 
	public static int id_7f080552 = 0x7f080552; 
	public static int id_7f0805ce = 0x7f0805ce; 
	public static int id_7f0804e4 = 0x7f0804e4; 
	public static int id_7f080553 = 0x7f080553; 
	public static int id_7f0805d2 = 0x7f0805d2; 
	public static int id_7f0804e5 = 0x7f0804e5; 
	public static int id_7f080556 = 0x7f080556; 
	public static int id_7f0805d3 = 0x7f0805d3; 
	public static int id_7f0804e6 = 0x7f0804e6; 
	public static int id_7f080558 = 0x7f080558; 
	public static int id_7f0805d4 = 0x7f0805d4; 
	public static int id_7f0804e7 = 0x7f0804e7; 
	public static int id_7f08055a = 0x7f08055a; 
	public static int id_7f0805d5 = 0x7f0805d5; 
	public static int id_7f0804e8 = 0x7f0804e8; 
	public static int id_7f08055e = 0x7f08055e; 
	public static int id_7f0805d6 = 0x7f0805d6; 
	/**
	 * The named block starts at 0x7f08065f, and each following field adds one, up to 0x7f08066b.
	 * ONBOARDING_PAGE_N_IMAGE equals 0x7f08065f + N - 1, so N = 3 gives 0x7f080661; code that
	 * computes a value from N relies on these literals staying consecutive.
	 */
	public static int ONBOARDING_PAGE_1_IMAGE = 0x7f08065f; 
	public static int ONBOARDING_PAGE_2_IMAGE = 0x7f080660; 
	public static int ONBOARDING_PAGE_3_IMAGE = 0x7f080661; 
	public static int ONBOARDING_PAGE_4_IMAGE = 0x7f080662; 
	public static int ONBOARDING_PAGE_5_IMAGE = 0x7f080663; 
	/**
	 * Names mix upper-case, camel-case and snake-case styles, and the block is ordered by the
	 * ASCII codes of the names, where upper-case letters sort before lower-case ones; that is why
	 * SEARCH precedes copyAll and holds the lower value, 0x7f080664.
	 */
	public static int SEARCH = 0x7f080664; 
	public static int copyAll = 0x7f080665; 
	/**
	 * feature_N_icon equals 0x7f080666 + N - 1 for N from 1 to 4, so feature_4_icon is 0x7f080669;
	 * refresh and selectedMarker follow at 0x7f08066a and 0x7f08066b.
	 */
	public static int feature_1_icon = 0x7f080666; 
	public static int feature_2_icon = 0x7f080667; 
	public static int feature_3_icon = 0x7f080668; 
	public static int feature_4_icon = 0x7f080669; 
	public static int refresh = 0x7f08066a; 
	/**
	 * 0x7f08066b is the largest value in the class.
	 */
	public static int selectedMarker = 0x7f08066b; 
}
