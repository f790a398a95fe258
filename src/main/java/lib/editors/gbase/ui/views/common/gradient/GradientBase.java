/*
 * Declares an abstract class with no members, so it carries no state.
 */
package lib.editors.gbase.ui.views.common.gradient;

public abstract class GradientBase {

}
