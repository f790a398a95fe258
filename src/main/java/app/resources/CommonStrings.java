package app.resources;

/** String resource ids shared by the editors and the app screens; not final, so readers get the value at run time. */
public abstract class CommonStrings {
	public static int cancel = 0x7f120a9a; 
	public static int dialogTitle = 0x7f120aa2; 
	public static int errorText = 0x7f120aa3; 
	public static int infoMessage = 0x7f120aa4; 
	public static int questionTitle = 0x7f120aa5; 
	public static int save = 0x7f120aa6; 
	public static int saveTitle = 0x7f120aa7; 
}
