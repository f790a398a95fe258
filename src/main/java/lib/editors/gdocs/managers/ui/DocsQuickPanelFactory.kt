/*
 * Builds the quick panel item list for the document editor from the latest editor state. Seven
 * state flows are merged with combine, so the panel is rebuilt whenever any of them emits, but
 * only after each one has emitted at least once. The merge lambda picks exactly one panel layout,
 * checking drawing mode, chart, several images, shape, table and then text, in that order.
 * getCommonGraphicItems overrides the base factory's group of alignment, wrapping and arrangement
 * buttons for this editor.
 */
package lib.editors.gdocs.managers.ui

import kotlinx.coroutines.flow.combine
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StackSubject.StackObject.CHART
import lib.editors.gbase.rx.StackSubject.StackObject.IMAGE
import lib.editors.gbase.rx.StackSubject.StackObject.SHAPE
import lib.editors.gbase.rx.StackSubject.StackObject.TABLE
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Arrange
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ShapeAlign
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.WrapStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gdocs.di.EventComponent

class DocsQuickPanelFactory(
    stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    imagePropertySubject: ImagePropertySubject,
    eventComponent: EventComponent,
    fragmentEventSubject: FragmentEventSubject,
    drawSubject: DrawSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject
) : BaseQuickPanelFactory<EventComponent>(eventComponent, fragmentEventSubject, drawSubject) {

    /**
     * The lambda gets the latest values as an array indexed in the order the flows are listed
     * here, so reordering these arguments would break the index reads below.
     */
    override val items = combine(
        imagePropertySubject.subject,
        textPrSubject.subject,
        stackSubject.subject,
        onFocusSubject.tableState,
        paragraphPrSubject.subject,
        drawSubject.subject,
        keyboardSubject.subject
    ) {
        // Safe casts turn a value of an unexpected type into null, and the branches below treat
        // null as no such object; a missing keyboard flag counts as hidden.
        val imagePr = it[0] as? ImageProperty
        val textPr = it[1] as? TextPr
        val objects = it[2] as? ArrayList<StackSubject.StackObject>
        val tableProp = it[3] as? CTableProp
        val paragraphPr = it[4] as? ParagraphPr
        val drawState = it[5] as? DrawState
        val isKeyboardVisible = it[6] as? Boolean ?: false

        // Drawing mode wins over any selection, and the first branch that matches decides the
        // panel.
        val panel = if (drawState?.enabled == true) {
            getDrawItems(drawState)

        } else if (objects?.contains(CHART) == true) {
            getChartItems(imagePr?.wrapStyle)

        } else if ((objects?.count { it == IMAGE } ?: 0) > 1) {
            getImageItems(imagePr?.wrapStyle)

        } else if (objects?.contains(SHAPE) == true && !isKeyboardVisible) {
            getShapeItems(imagePr?.wrapStyle)

        } else if (objects?.contains(TABLE) == true) {
            getTableItems(textPr, paragraphPr, tableProp)

        } else {
            val imageTextAlign = imagePr?.verticalTextAlign
            // Vertical alignment from the image properties is passed on only when focus is on an
            // image; otherwise the text panel gets null.
            val verticalTextAlign = if (imageTextAlign != null && onFocusSubject.isImage()) {
                imageTextAlign
            } else null
            getTextItems(textPr, paragraphPr, verticalTextAlign)
        }
        panel
    }

    override fun getCommonGraphicItems(wrapStyle: Int?, extendedArrange: Boolean): List<QuickPanelItem> {
        // A wrapStyle of 0 passes true to ShapeAlign.get and false to Arrange.get, while null or
        // any other value does the opposite; for example, 2 gives ShapeAlign.get(false) and
        // Arrange.get(true, extendedArrange).
        val inline = ShapeAlign.get(wrapStyle == 0)
        val wrap = WrapStyle.get(wrapStyle)
        val arrange = Arrange.get(wrapStyle != 0, extendedArrange)
        // Dividers enclose the group on both sides.
        return listOf(QuickPanelDivider, inline, wrap, arrange, QuickPanelDivider) }
}
