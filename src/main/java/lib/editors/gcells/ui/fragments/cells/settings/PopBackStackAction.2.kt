package lib.editors.gcells.ui.fragments.cells.settings

import lib.editors.gbase.ui.fragments.base.FragmentScope

/**
 * Click handler that pops the fragment back stack each time it is invoked.
 */
private class PopBackStackAction(
    private val receiver: FragmentScope
) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
