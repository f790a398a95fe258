/*
 * Holds 362 mutable public static int fields whose values all share the high half 0x7f09. The
 * first 276 are named id_ followed by the lower-case hex of their own value, so the value
 * 0x7f0902ad lives in id_7f0902ad. The last 86 carry descriptive names, and all but one take
 * consecutive values from 0x7f090514 to 0x7f090568. None is final, so javac never inlines them:
 * each use reads the field at run time, a reassignment anywhere is seen by every later read, and
 * no field can serve as a switch case label.
 */
package app.resources;

/**
 * Abstract and declaring no constructor or method of its own, so it is not instantiated directly;
 * callers reach each value through the class name, as in StringIds.badgeTitle.
 */
public abstract class StringIds {		
	/* Id values */
	public static int id_7f0900ad = 0x7f0900ad; 
	/**
	 * Declaration order does not follow numeric order: several ascending runs are interleaved, so
	 * the list opens with 0x7f0900ad, 0x7f090208, 0x7f0902ad, 0x7f0902ff and 0x7f090473 before
	 * each run takes its next step. Look a field up by the value spelled in its name, never by its
	 * position or its neighbour.
	 */
	public static int id_7f090208 = 0x7f090208; 
	public static int id_7f0902ad = 0x7f0902ad; 
	public static int id_7f0902ff = 0x7f0902ff; 
	public static int id_7f090473 = 0x7f090473; 
	/**
	 * Each run advances by its own amount: 0x7f0900ad becomes 0x7f0900ae and 0x7f0902ad becomes
	 * 0x7f0902ae, but 0x7f090208 jumps to 0x7f09020c, so adding one to a known value does not
	 * reliably give another field.
	 */
	public static int id_7f0900ae = 0x7f0900ae; 
	public static int id_7f09020c = 0x7f09020c; 
	public static int id_7f0902ae = 0x7f0902ae; 
	public static int id_7f090300 = 0x7f090300; 
	public static int id_7f090474 = 0x7f090474; 
	public static int id_7f0900af = 0x7f0900af; 
	public static int id_7f090220 = 0x7f090220; 
	public static int id_7f0902af = 0x7f0902af; 
	public static int id_7f090301 = 0x7f090301; 
	public static int id_7f090475 = 0x7f090475; 
	public static int id_7f0900b0 = 0x7f0900b0; 
	public static int id_7f090225 = 0x7f090225; 
	public static int id_7f0902b0 = 0x7f0902b0; 
	public static int id_7f090302 = 0x7f090302; 
	public static int id_7f090476 = 0x7f090476; 
	public static int id_7f0900b1 = 0x7f0900b1; 
	public static int id_7f090226 = 0x7f090226; 
	public static int id_7f0902b1 = 0x7f0902b1; 
	public static int id_7f090303 = 0x7f090303; 
	public static int id_7f090477 = 0x7f090477; 
	public static int id_7f0900b2 = 0x7f0900b2; 
	public static int id_7f090236 = 0x7f090236; 
	public static int id_7f0902b2 = 0x7f0902b2; 
	/**
	 * The run that held 0x7f090303 jumps straight to 0x7f09032c here and then to 0x7f09034d,
	 * leaving the values between them without any field in this class.
	 */
	public static int id_7f09032c = 0x7f09032c; 
	public static int id_7f090479 = 0x7f090479; 
	public static int id_7f0900b3 = 0x7f0900b3; 
	public static int id_7f090237 = 0x7f090237; 
	public static int id_7f0902b3 = 0x7f0902b3; 
	public static int id_7f09034d = 0x7f09034d; 
	public static int id_7f09047a = 0x7f09047a; 
	public static int id_7f0900b4 = 0x7f0900b4; 
	public static int id_7f09023d = 0x7f09023d; 
	public static int id_7f0902b4 = 0x7f0902b4; 
	public static int id_7f09034e = 0x7f09034e; 
	public static int id_7f09047b = 0x7f09047b; 
	public static int id_7f0900b5 = 0x7f0900b5; 
	public static int id_7f090240 = 0x7f090240; 
	public static int id_7f0902b5 = 0x7f0902b5; 
	public static int id_7f09034f = 0x7f09034f; 
	public static int id_7f09047c = 0x7f09047c; 
	/**
	 * The lowest run skips from 0x7f0900b5 to 0x7f0900ce, so 0x7f0900b6 through 0x7f0900cd have no
	 * field.
	 */
	public static int id_7f0900ce = 0x7f0900ce; 
	public static int id_7f090245 = 0x7f090245; 
	public static int id_7f0902b6 = 0x7f0902b6; 
	public static int id_7f090350 = 0x7f090350; 
	public static int id_7f09047d = 0x7f09047d; 
	public static int id_7f0900e7 = 0x7f0900e7; 
	public static int id_7f09024d = 0x7f09024d; 
	public static int id_7f0902b7 = 0x7f0902b7; 
	public static int id_7f090351 = 0x7f090351; 
	public static int id_7f09047e = 0x7f09047e; 
	public static int id_7f0900e8 = 0x7f0900e8; 
	public static int id_7f090251 = 0x7f090251; 
	public static int id_7f0902b8 = 0x7f0902b8; 
	public static int id_7f090352 = 0x7f090352; 
	public static int id_7f09047f = 0x7f09047f; 
	public static int id_7f0900e9 = 0x7f0900e9; 
	public static int id_7f090253 = 0x7f090253; 
	public static int id_7f0902b9 = 0x7f0902b9; 
	public static int id_7f090366 = 0x7f090366; 
	public static int id_7f090480 = 0x7f090480; 
	public static int id_7f0900eb = 0x7f0900eb; 
	public static int id_7f090254 = 0x7f090254; 
	public static int id_7f0902ba = 0x7f0902ba; 
	public static int id_7f090367 = 0x7f090367; 
	public static int id_7f090481 = 0x7f090481; 
	public static int id_7f09010b = 0x7f09010b; 
	public static int id_7f090258 = 0x7f090258; 
	public static int id_7f0902bb = 0x7f0902bb; 
	public static int id_7f090368 = 0x7f090368; 
	public static int id_7f090486 = 0x7f090486; 
	public static int id_7f09010c = 0x7f09010c; 
	public static int id_7f09025f = 0x7f09025f; 
	public static int id_7f0902bc = 0x7f0902bc; 
	public static int id_7f090369 = 0x7f090369; 
	/**
	 * The highest run also climbs unevenly, through 0x7f0904a3 and later 0x7f0904bd; since every
	 * field is an independent literal, changing one value never shifts any other.
	 */
	public static int id_7f0904a3 = 0x7f0904a3; 
	public static int id_7f09010f = 0x7f09010f; 
	public static int id_7f090261 = 0x7f090261; 
	public static int id_7f0902bd = 0x7f0902bd; 
	public static int id_7f09036a = 0x7f09036a; 
	public static int id_7f0904a4 = 0x7f0904a4; 
	public static int id_7f09011a = 0x7f09011a; 
	public static int id_7f09026d = 0x7f09026d; 
	public static int id_7f0902be = 0x7f0902be; 
	public static int id_7f09036b = 0x7f09036b; 
	public static int id_7f0904a5 = 0x7f0904a5; 
	public static int id_7f09011b = 0x7f09011b; 
	public static int id_7f09026f = 0x7f09026f; 
	public static int id_7f0902bf = 0x7f0902bf; 
	public static int id_7f09036c = 0x7f09036c; 
	public static int id_7f0904bd = 0x7f0904bd; 
	public static int id_7f09011c = 0x7f09011c; 
	public static int id_7f090279 = 0x7f090279; 
	public static int id_7f0902c0 = 0x7f0902c0; 
	public static int id_7f09036d = 0x7f09036d; 
	public static int id_7f0904c1 = 0x7f0904c1; 
	public static int id_7f09011d = 0x7f09011d; 
	public static int id_7f09027c = 0x7f09027c; 
	public static int id_7f0902c1 = 0x7f0902c1; 
	public static int id_7f09036f = 0x7f09036f; 
	public static int id_7f0904c3 = 0x7f0904c3; 
	public static int id_7f09011e = 0x7f09011e; 
	public static int id_7f09027e = 0x7f09027e; 
	public static int id_7f0902c2 = 0x7f0902c2; 
	public static int id_7f090371 = 0x7f090371; 
	public static int id_7f0904c5 = 0x7f0904c5; 
	public static int id_7f09011f = 0x7f09011f; 
	public static int id_7f09027f = 0x7f09027f; 
	public static int id_7f0902c3 = 0x7f0902c3; 
	public static int id_7f090374 = 0x7f090374; 
	public static int id_7f0904c7 = 0x7f0904c7; 
	public static int id_7f090120 = 0x7f090120; 
	public static int id_7f090280 = 0x7f090280; 
	public static int id_7f0902c4 = 0x7f0902c4; 
	public static int id_7f090376 = 0x7f090376; 
	public static int id_7f0904c8 = 0x7f0904c8; 
	public static int id_7f090121 = 0x7f090121; 
	public static int id_7f090281 = 0x7f090281; 
	public static int id_7f0902c5 = 0x7f0902c5; 
	public static int id_7f09038d = 0x7f09038d; 
	public static int id_7f0904c9 = 0x7f0904c9; 
	public static int id_7f090122 = 0x7f090122; 
	public static int id_7f090282 = 0x7f090282; 
	public static int id_7f0902c6 = 0x7f0902c6; 
	public static int id_7f09038e = 0x7f09038e; 
	public static int id_7f0904ca = 0x7f0904ca; 
	/**
	 * A new ascending run enters here at 0x7f090036, the smallest value in the class, and climbs
	 * to 0x7f09009e in the last group of id_ fields, stopping just below the 0x7f0900ad that
	 * opened the list.
	 */
	public static int id_7f090036 = 0x7f090036; 
	public static int id_7f090138 = 0x7f090138; 
	public static int id_7f090283 = 0x7f090283; 
	public static int id_7f0902c7 = 0x7f0902c7; 
	public static int id_7f09038f = 0x7f09038f; 
	public static int id_7f0904cb = 0x7f0904cb; 
	public static int id_7f090037 = 0x7f090037; 
	public static int id_7f09013b = 0x7f09013b; 
	public static int id_7f090284 = 0x7f090284; 
	public static int id_7f0902c8 = 0x7f0902c8; 
	public static int id_7f090390 = 0x7f090390; 
	public static int id_7f0904cd = 0x7f0904cd; 
	public static int id_7f090038 = 0x7f090038; 
	public static int id_7f09013d = 0x7f09013d; 
	public static int id_7f090285 = 0x7f090285; 
	public static int id_7f0902c9 = 0x7f0902c9; 
	public static int id_7f09039c = 0x7f09039c; 
	public static int id_7f0904ce = 0x7f0904ce; 
	public static int id_7f090039 = 0x7f090039; 
	public static int id_7f090141 = 0x7f090141; 
	public static int id_7f090286 = 0x7f090286; 
	public static int id_7f0902ca = 0x7f0902ca; 
	public static int id_7f0903a0 = 0x7f0903a0; 
	public static int id_7f0904cf = 0x7f0904cf; 
	public static int id_7f09003a = 0x7f09003a; 
	public static int id_7f090146 = 0x7f090146; 
	public static int id_7f090287 = 0x7f090287; 
	public static int id_7f0902cb = 0x7f0902cb; 
	public static int id_7f0903a5 = 0x7f0903a5; 
	public static int id_7f0904d0 = 0x7f0904d0; 
	public static int id_7f09003b = 0x7f09003b; 
	public static int id_7f09014a = 0x7f09014a; 
	public static int id_7f090288 = 0x7f090288; 
	public static int id_7f0902cc = 0x7f0902cc; 
	public static int id_7f0903b5 = 0x7f0903b5; 
	public static int id_7f0904d1 = 0x7f0904d1; 
	public static int id_7f09003d = 0x7f09003d; 
	public static int id_7f09014f = 0x7f09014f; 
	public static int id_7f09028a = 0x7f09028a; 
	public static int id_7f0902cd = 0x7f0902cd; 
	public static int id_7f0903ba = 0x7f0903ba; 
	public static int id_7f0904d2 = 0x7f0904d2; 
	public static int id_7f09003f = 0x7f09003f; 
	public static int id_7f090152 = 0x7f090152; 
	public static int id_7f09028d = 0x7f09028d; 
	public static int id_7f0902ce = 0x7f0902ce; 
	public static int id_7f0903bd = 0x7f0903bd; 
	public static int id_7f0904d3 = 0x7f0904d3; 
	public static int id_7f09005c = 0x7f09005c; 
	public static int id_7f09015a = 0x7f09015a; 
	public static int id_7f090299 = 0x7f090299; 
	public static int id_7f0902cf = 0x7f0902cf; 
	public static int id_7f0903c1 = 0x7f0903c1; 
	public static int id_7f0904d4 = 0x7f0904d4; 
	public static int id_7f09007b = 0x7f09007b; 
	public static int id_7f09015d = 0x7f09015d; 
	public static int id_7f09029b = 0x7f09029b; 
	public static int id_7f0902d0 = 0x7f0902d0; 
	public static int id_7f0903c2 = 0x7f0903c2; 
	public static int id_7f0904ed = 0x7f0904ed; 
	public static int id_7f09007d = 0x7f09007d; 
	public static int id_7f09015e = 0x7f09015e; 
	public static int id_7f09029d = 0x7f09029d; 
	public static int id_7f0902d1 = 0x7f0902d1; 
	public static int id_7f0903c3 = 0x7f0903c3; 
	public static int id_7f0904f8 = 0x7f0904f8; 
	public static int id_7f09007e = 0x7f09007e; 
	public static int id_7f09015f = 0x7f09015f; 
	public static int id_7f09029e = 0x7f09029e; 
	public static int id_7f0902d2 = 0x7f0902d2; 
	public static int id_7f0903eb = 0x7f0903eb; 
	public static int id_7f090503 = 0x7f090503; 
	public static int id_7f09007f = 0x7f09007f; 
	public static int id_7f090163 = 0x7f090163; 
	public static int id_7f09029f = 0x7f09029f; 
	public static int id_7f0902d3 = 0x7f0902d3; 
	public static int id_7f0903ec = 0x7f0903ec; 
	public static int id_7f090505 = 0x7f090505; 
	public static int id_7f090080 = 0x7f090080; 
	public static int id_7f090174 = 0x7f090174; 
	public static int id_7f0902a0 = 0x7f0902a0; 
	public static int id_7f0902d6 = 0x7f0902d6; 
	public static int id_7f0903ef = 0x7f0903ef; 
	public static int id_7f090506 = 0x7f090506; 
	public static int id_7f090081 = 0x7f090081; 
	public static int id_7f090178 = 0x7f090178; 
	public static int id_7f0902a1 = 0x7f0902a1; 
	public static int id_7f0902f1 = 0x7f0902f1; 
	public static int id_7f0903f1 = 0x7f0903f1; 
	public static int id_7f090507 = 0x7f090507; 
	public static int id_7f090083 = 0x7f090083; 
	public static int id_7f09017b = 0x7f09017b; 
	public static int id_7f0902a2 = 0x7f0902a2; 
	public static int id_7f0902f2 = 0x7f0902f2; 
	public static int id_7f0903f9 = 0x7f0903f9; 
	/**
	 * 0x7f090508 is the largest id_ value; 0x7f090509 through 0x7f090513 carry no field, and the
	 * named block starts after that gap at 0x7f090514.
	 */
	public static int id_7f090508 = 0x7f090508; 
	public static int id_7f090085 = 0x7f090085; 
	public static int id_7f09017c = 0x7f09017c; 
	public static int id_7f0902a3 = 0x7f0902a3; 
	public static int id_7f0902f5 = 0x7f0902f5; 
	public static int id_7f0903fa = 0x7f0903fa; 
	public static int id_7f090088 = 0x7f090088; 
	public static int id_7f09017d = 0x7f09017d; 
	public static int id_7f0902a4 = 0x7f0902a4; 
	public static int id_7f0902f6 = 0x7f0902f6; 
	public static int id_7f09041f = 0x7f09041f; 
	public static int id_7f09008b = 0x7f09008b; 
	public static int id_7f0901a3 = 0x7f0901a3; 
	public static int id_7f0902a5 = 0x7f0902a5; 
	public static int id_7f0902f7 = 0x7f0902f7; 
	public static int id_7f090425 = 0x7f090425; 
	public static int id_7f09008c = 0x7f09008c; 
	public static int id_7f0901b2 = 0x7f0901b2; 
	public static int id_7f0902a6 = 0x7f0902a6; 
	public static int id_7f0902f8 = 0x7f0902f8; 
	public static int id_7f09042a = 0x7f09042a; 
	public static int id_7f09008d = 0x7f09008d; 
	public static int id_7f0901c5 = 0x7f0901c5; 
	public static int id_7f0902a7 = 0x7f0902a7; 
	public static int id_7f0902f9 = 0x7f0902f9; 
	public static int id_7f090432 = 0x7f090432; 
	public static int id_7f09008e = 0x7f09008e; 
	public static int id_7f0901e5 = 0x7f0901e5; 
	public static int id_7f0902a8 = 0x7f0902a8; 
	public static int id_7f0902fa = 0x7f0902fa; 
	public static int id_7f090451 = 0x7f090451; 
	public static int id_7f09008f = 0x7f09008f; 
	public static int id_7f0901e7 = 0x7f0901e7; 
	public static int id_7f0902a9 = 0x7f0902a9; 
	public static int id_7f0902fb = 0x7f0902fb; 
	public static int id_7f090465 = 0x7f090465; 
	public static int id_7f090090 = 0x7f090090; 
	public static int id_7f0901e8 = 0x7f0901e8; 
	public static int id_7f0902aa = 0x7f0902aa; 
	public static int id_7f0902fc = 0x7f0902fc; 
	public static int id_7f09046e = 0x7f09046e; 
	public static int id_7f090091 = 0x7f090091; 
	/**
	 * Its value 0x7f090204 is also held by fragmentContainer below; the two are separate
	 * variables, so assigning to one leaves the other unchanged, while a comparison on the int
	 * cannot tell which name produced it.
	 */
	public static int id_7f090204 = 0x7f090204; 
	public static int id_7f0902ab = 0x7f0902ab; 
	public static int id_7f0902fd = 0x7f0902fd; 
	public static int id_7f090471 = 0x7f090471; 
	public static int id_7f09009e = 0x7f09009e; 
	public static int id_7f090207 = 0x7f090207; 
	public static int id_7f0902ac = 0x7f0902ac; 
	public static int id_7f0902fe = 0x7f0902fe; 
	public static int id_7f090472 = 0x7f090472; 
	/**
	 * From here every name is descriptive, the names run in ASCII order, and values rise by one
	 * per field from 0x7f090514 to 0x7f090568, with fragmentContainer the only exception. Because
	 * these are plain literals, inserting a name in its alphabetical place renumbers nothing after
	 * it, so its value has to be written out and checked against the rest.
	 */
	public static int badgeTitle = 0x7f090514; 
	public static int bottomFrame = 0x7f090515; 
	public static int cardRadioButton1 = 0x7f090516; 
	public static int cardRadioButton2 = 0x7f090517; 
	public static int cardRadioRadioButton1 = 0x7f090518; 
	public static int cardRadioRadioButton2 = 0x7f090519; 
	public static int cardRadioRadioButton3 = 0x7f09051a; 
	public static int cardRadioRadioGroup = 0x7f09051b; 
	public static int cardRadioTextView1 = 0x7f09051c; 
	public static int cardRadioTextView2 = 0x7f09051d; 
	/**
	 * connectCloud1 through connectCloud9 are consecutive, so connectCloudN equals 0x7f09051e + N
	 * - 1; for N = 5 that gives 0x7f090522. Nothing in the class enforces this, so code that
	 * computes a value from N depends on these literals staying as they are.
	 */
	public static int connectCloud1 = 0x7f09051e; 
	public static int connectCloud2 = 0x7f09051f; 
	public static int connectCloud3 = 0x7f090520; 
	public static int connectCloud4 = 0x7f090521; 
	public static int connectCloud5 = 0x7f090522; 
	public static int connectCloud6 = 0x7f090523; 
	public static int connectCloud7 = 0x7f090524; 
	public static int connectCloud8 = 0x7f090525; 
	public static int connectCloud9 = 0x7f090526; 
	public static int constraintImageTextImage = 0x7f090527; 
	public static int constraintImageTextTextView = 0x7f090528; 
	public static int contentPager = 0x7f090529; 
	public static int contentTitle = 0x7f09052a; 
	public static int detailText = 0x7f09052b; 
	/**
	 * The detailsX fields follow alphabetical, not ordinal, order: detailsEighth is 0x7f09052c
	 * while detailsFirst is 0x7f09052e and detailsNinth is 0x7f090530, so walking the values
	 * upward does not visit First, Second, Third in turn.
	 */
	public static int detailsEighth = 0x7f09052c; 
	public static int detailsFifth = 0x7f09052d; 
	public static int detailsFirst = 0x7f09052e; 
	public static int detailsFourth = 0x7f09052f; 
	public static int detailsNinth = 0x7f090530; 
	public static int detailsSecond = 0x7f090531; 
	public static int detailsSeventh = 0x7f090532; 
	public static int detailsSixth = 0x7f090533; 
	public static int detailsSubtitle = 0x7f090534; 
	public static int detailsThird = 0x7f090535; 
	public static int detailsTitle = 0x7f090536; 
	public static int endGuideline = 0x7f090537; 
	public static int firstItem = 0x7f090538; 
	public static int footer = 0x7f090539; 
	public static int formButton = 0x7f09053a; 
	public static int formInput = 0x7f09053b; 
	public static int formInputLayout = 0x7f09053c; 
	/**
	 * fragmentContainer alone breaks the consecutive run: by name it falls between 0x7f09053c and
	 * 0x7f09053d, but it holds 0x7f090204, the same number as id_7f090204, so imageButtonsButton1
	 * continues from 0x7f09053d as though this field were absent.
	 */
	public static int fragmentContainer = 0x7f090204; 
	public static int imageButtonsButton1 = 0x7f09053d; 
	public static int imageButtonsButton2 = 0x7f09053e; 
	public static int imageButtonsIcon = 0x7f09053f; 
	public static int imageButtonsImage = 0x7f090540; 
	public static int imageButtonsTitle = 0x7f090541; 
	/**
	 * infoPanel takes 0x7f090544, between infoFourth at 0x7f090543 and infoSecond at 0x7f090545,
	 * so the four numbered info fields do not form a contiguous range.
	 */
	public static int infoFirst = 0x7f090542; 
	public static int infoFourth = 0x7f090543; 
	public static int infoPanel = 0x7f090544; 
	public static int infoSecond = 0x7f090545; 
	public static int infoThird = 0x7f090546; 
	public static int linearRecyclerView = 0x7f090547; 
	public static int pagerHeader = 0x7f090548; 
	/**
	 * MenuIds declares a field with this same name but the value 0x7f0c0191; only the class
	 * qualifier tells them apart.
	 */
	public static int pagingPager = 0x7f090549; 
	public static int primaryText = 0x7f09054a; 
	public static int refreshRecyclerRefreshLayout = 0x7f09054b; 
	public static int refreshRecyclerView = 0x7f09054c; 
	public static int scrollFormButton = 0x7f09054d; 
	public static int scrollFormContainer = 0x7f09054e; 
	public static int scrollFormError = 0x7f09054f; 
	public static int scrollFormIcon = 0x7f090550; 
	public static int scrollFormInput = 0x7f090551; 
	public static int scrollFormInputLayout = 0x7f090552; 
	public static int scrollFormSubtitle = 0x7f090553; 
	public static int scrollFormTitle = 0x7f090554; 
	public static int secondItem = 0x7f090555; 
	public static int secondaryText = 0x7f090556; 
	public static int startGuideline = 0x7f090557; 
	public static int swipeWebViewWebView = 0x7f090558; 
	public static int tertiaryText = 0x7f090559; 
	public static int textInputFormButton = 0x7f09055a; 
	/**
	 * The four inputs take 0x7f09055b to 0x7f09055e and their layouts 0x7f09055f to 0x7f090562, so
	 * textInputFormInputN plus four equals textInputFormInputLayoutN; for N = 2, 0x7f09055c + 4 =
	 * 0x7f090560.
	 */
	public static int textInputFormInput1 = 0x7f09055b; 
	public static int textInputFormInput2 = 0x7f09055c; 
	public static int textInputFormInput3 = 0x7f09055d; 
	public static int textInputFormInput4 = 0x7f09055e; 
	public static int textInputFormInputLayout1 = 0x7f09055f; 
	public static int textInputFormInputLayout2 = 0x7f090560; 
	public static int textInputFormInputLayout3 = 0x7f090561; 
	public static int textInputFormInputLayout4 = 0x7f090562; 
	public static int textInputFormSubtitle = 0x7f090563; 
	public static int textInputFormTitle = 0x7f090564; 
	public static int topFrame = 0x7f090565; 
	public static int videoView = 0x7f090566; 
	public static int webRefreshRefreshLayout = 0x7f090567; 
	/**
	 * 0x7f090568 is the largest value in the class and closes the consecutive named run.
	 */
	public static int webRefreshWebView = 0x7f090568; 
}
