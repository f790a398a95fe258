/*
 * Zero-argument action that passes its fixed page format to the stored click callback each time it
 * is invoked.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import lib.editors.gdocs.mvp.models.docs.PageFormat

private class FormatListItemClickAction(
    private val onClick: (PageFormat) -> Unit,
    private val format: PageFormat
) : Function0<Unit> {
    override fun invoke() {
        onClick(format)
    }
}
