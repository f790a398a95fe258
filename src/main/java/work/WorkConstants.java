package work;

/**
 * ID is not final, so callers read it at run time rather than inlining it.
 */
public abstract class WorkConstants {

    /**
     * Android resource identifier.
     */
    public static int ID = 2131034118;
}
