/*
 * Click handler for a page-format row. At index 0 it writes the clicked PageFormat into
 * dialogStateDelegate and returns without calling onCustomAccept. Every other index passes the
 * captured format's width and height to onCustomAccept.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.MutableState
import lib.editors.gdocs.mvp.models.docs.PageFormat

internal class DocsLayoutFragmentFormatScreen3_1_2_1_1(
    private val index: Int,
    private val onCustomAccept: Function2<Double, Double, Unit>,
    private val format: PageFormat,
    private val dialogStateDelegate: MutableState<PageFormat?>
) : Function1<PageFormat, Unit> {
    override fun invoke(pageFormat: PageFormat) {
        if (index == 0) {
            dialogStateDelegate.value = pageFormat
            return
        }
        // This uses the captured format, not the pageFormat argument.
        onCustomAccept(format.width, format.height)
    }
}
