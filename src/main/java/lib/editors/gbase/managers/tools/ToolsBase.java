/*
 * Declares an abstract class with no members, holding no state or behavior.
 */
package lib.editors.gbase.managers.tools;

public abstract class ToolsBase {

}
