/*
 * Declares an abstract class with no members, so it carries no state.
 */
package lib.editors.gbase.managers.utils;

public abstract class WindowUtilsExtras {

}
