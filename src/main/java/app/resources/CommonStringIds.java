package app.resources;

/** String resource ids shared by the editors and the app screens; not final, so readers get the value at run time. */
public abstract class CommonStringIds {
	public static int help_and_feedback = 0x7f120aa8; 
	public static int settings_send_copy = 0x7f120aa9; 
}
