/*
 * Turns a FragmentScope into a no-argument callback that pops its back stack.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import lib.editors.gbase.ui.fragments.base.FragmentScope

private class SeparatorBackAction(
    private val receiver: FragmentScope
) : () -> Unit {

    override fun invoke() = receiver.popBackStack()
}
