package app.resources;

public abstract class StyleableIds {		
	/* Attribute arrays and indices into them */
	public static int[] pairAttrs = { 0x7f04005a, 0x7f040062 };
	/**
	 * Each index must match its element's position: index 0 is 0x7f04005a.
	 */
	public static int pairAttrsFirstIndex = 0;
	public static int pairAttrsSecondIndex = 1;
	public static int[] singleAttr = { 0x7f040059 };

}
