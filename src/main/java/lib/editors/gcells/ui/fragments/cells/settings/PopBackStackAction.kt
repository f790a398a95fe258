/*
 * Invoked as a no-argument action, it pops the back stack of the given fragment scope.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import lib.editors.gbase.ui.fragments.base.FragmentScope

private class PopBackStackAction(
    private val scope: FragmentScope
) : () -> Unit {

    override fun invoke() {
        scope.popBackStack()
    }
}
