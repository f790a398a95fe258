/*
 * Declares an abstract class with no members, so it carries no state.
 */
package lib.editors.gbase.ui.fragments.pdf;

public abstract class PdfFragmentBase {

}
