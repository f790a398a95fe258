/*
 * Lists the protection states for an object, with a separate value for when there is no object.
 */
package lib.editors.gcells.state;

public enum ObjectProtection
{
    NOT_OBJECT,
    UNPROTECTED,
    FULLY_PROTECTED,
    PROTECT_SHAPE,
    PROTECT_TEXT,
}
