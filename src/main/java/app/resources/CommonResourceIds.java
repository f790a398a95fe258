package app.resources;

/** String resource ids shared by the editors and the app screens; not final, so readers get the value at run time. */
public abstract class CommonResourceIds {
	public static int newConfirmLabel = 2131888810;
}
