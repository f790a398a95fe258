/*
 * Groups twelve mutable int fields, each named id_ plus its own value in lower-case hex.
 */
package app.resources;

public abstract class ColorIds {		
	/* Id values */
	public static int id_7f100002 = 0x7f100002; 
	public static int id_7f100003 = 0x7f100003; 
	public static int id_7f100004 = 0x7f100004; 
	/**
	 * 0x7f100005 is absent, as are 0x7f10000b to 0x7f10000d, so the values are not contiguous.
	 */
	public static int id_7f100006 = 0x7f100006; 
	public static int id_7f100007 = 0x7f100007; 
	public static int id_7f100008 = 0x7f100008; 
	public static int id_7f100009 = 0x7f100009; 
	public static int id_7f10000a = 0x7f10000a; 
	public static int id_7f10000e = 0x7f10000e; 
	public static int id_7f10000f = 0x7f10000f; 
	public static int id_7f100010 = 0x7f100010; 
	public static int id_7f100011 = 0x7f100011; 
}
