/*
 * Groups eight int fields whose values all begin 0x7f0e and whose names spell each value in
 * lower-case hex; 0x7f0e0008 is skipped.
 */
package app.resources;

public abstract class DimenIds {		
	/* Id values */
	public static int id_7f0e0001 = 0x7f0e0001; 
	public static int id_7f0e0002 = 0x7f0e0002; 
	public static int id_7f0e0003 = 0x7f0e0003; 
	public static int id_7f0e0004 = 0x7f0e0004; 
	public static int id_7f0e0005 = 0x7f0e0005; 
	public static int id_7f0e0006 = 0x7f0e0006; 
	public static int id_7f0e0007 = 0x7f0e0007; 
	public static int id_7f0e0009 = 0x7f0e0009; 
}
