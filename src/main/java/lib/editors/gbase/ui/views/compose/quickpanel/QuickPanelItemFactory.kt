/*
 * Builds the quick panel's button list from the editor's current selection, and turns taps on
 * those buttons into editor commands or fragment events. Five property subjects are merged into
 * one flow. The selection stack picks chart, image, shape, table or text buttons, and those
 * buttons are filled from the latest properties. onClick dispatches by item type. Formatting
 * buttons send the opposite of their shown state through the event component, while colour, style
 * and replace buttons only emit a fragment event. Subclasses may override the flow, the click
 * handling and the shape list.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import android.util.Log

import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import lib.editors.base.data.ImagePosition
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ListType
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.gbase.di.IEventComponent
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.mvvm.InsertDeleteTable
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ImageType
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Arrange
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ChartStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ChartType
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.DeleteColumn
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.DeleteTable
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ImageReplace
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Indent
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertColumn
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Numbering
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ShapeReplace
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ShapeStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.TextAlign
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.TextStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.WrapStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton.FillColor
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton.HighlightColor
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton.TextColor

/**
 * The five subjects are used only to build itemsFlow. The two protected components stay available
 * so that subclasses can extend onClick.
 */
open class QuickPanelItemFactory(
    stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    imagePropertySubject: ImagePropertySubject,
    protected val eventComponent: IEventComponent,
    protected val fragmentEventSubject: FragmentEventSubject
) {

    /**
     * combine emits nothing until all five subjects have emitted at least once. After that, every
     * emission from any subject rebuilds the whole list from the latest value of each subject, so
     * every button always reflects the same snapshot.
     */
    private val itemsFlow: Flow<List<QuickPanelItem>> =
        combine(
            imagePropertySubject.subject,
            textPrSubject.subject,
            stackSubject.subject,
            tableSubject.subject,
            paragraphPrSubject.subject
        ) { imagePr, textPr, stack, tablePr, paragraphPr ->
            Log.e(QuickPanelItemFactory::class.simpleName, "$stack")
            // The order of the checks decides which case wins. A stack holding both CHART and
            // TABLE yields chart buttons, and SHAPE only counts when there is no chart and no more
            // than one IMAGE entry. A single IMAGE entry does not select the image branch; it
            // falls through to the shape, table and paragraph checks.
            if (stack?.contains(StackSubject.StackObject.CHART) == true) {
                getShapeItems(imagePr, ImageType.Chart)
            } else if ((stack?.count { it == StackSubject.StackObject.IMAGE } ?: 0) > 1) {
                getShapeItems(imagePr, ImageType.Image)
            } else if (stack?.contains(StackSubject.StackObject.SHAPE) == true) {
                getShapeItems(imagePr, ImageType.Shape)
            } else if (stack?.contains(StackSubject.StackObject.TABLE) == true) {
                getTableItems(textPr, paragraphPr, tablePr)
            } else if (stack?.contains(StackSubject.StackObject.PARAGRAPH) == true) {
                getTextItems(textPr, paragraphPr)
            } else {
                // This branch is reached on a null stack (count 0, contains not true) or when no
                // listed object is present, and it gives the same list as the paragraph case.
                getTextItems(textPr, paragraphPr)
            }
        }

    open fun getItemsFlow() : Flow<List<QuickPanelItem>> {
        return itemsFlow
    }

    /**
     * Each toggle item carries the current state, so sending !toggled flips it. For example, a
     * Bold item with toggled = true sets isBold = false. Items that match no branch do nothing.
     */
    open fun onClick(item: QuickPanelItem) {
        if (item is TextStyle.Bold) {
            eventComponent.setTextProperty { this.isBold = !item.toggled }
        } else if (item is TextStyle.Italic) {
            eventComponent.setTextProperty { this.isItalic = !item.toggled }
        } else if (item is TextStyle.Underline) {
            eventComponent.setTextProperty { this.isUnderline = !item.toggled }
        } else
            if (item is TextAlign.Horizontal) {
                // Shape alignment buttons set the image's horizontal position with useAlign
                // enabled instead of changing paragraph justification. In both cases the item's
                // type value is what gets applied.
                if (item.isShape) {
                    eventComponent.setImageProperty {
                        val positionH = ImagePosition()
                        positionH.useAlign = true
                        positionH.align = item.type
                        positionH.relativeFrom = 6
                        this.positionH = positionH
                    }
                } else {
                    eventComponent.setParagraphProperty {
                        this.jc = item.type
                    }
                }
            } else if (item is TextAlign.Vertical) {
                eventComponent.setTableProperty { this.cellsVAlign = item.type }
            } else if (item is Numbering) {
                // A toggled Numbering button sends -1 for both ListType arguments. An untoggled
                // one sends its type and 0, so tapping the button switches the list off or on.
                eventComponent.setParagraphProperty {
                    this.listType = ListType(
                        if (item.toggled) -1 else item.type,
                        if (item.toggled) -1 else 0
                    )
                }
            }
            else if (item is Indent) {
                // Indent.Increase passes true, and every other Indent passes false.
                eventComponent.setIndent(item is Indent.Increase)
            } else if (item is InsertColumn) {
                // Insertions build Column or Row with true as the first argument, while the delete
                // branch below uses false. Left and Right differ only in the second argument, and
                // so do Above and Below.
                val table = when (item) {
                    is InsertColumn.Left -> InsertDeleteTable.Column(true, false)
                    is InsertColumn.Right -> InsertDeleteTable.Column(true, true)
                    is InsertColumn.Above -> InsertDeleteTable.Row(true, true)
                    is InsertColumn.Below -> InsertDeleteTable.Row(true, false)
                }
                eventComponent.insertDeleteTableColumn(table)
            } else if (item is DeleteColumn) {
                val table = when (item) {
                    is DeleteColumn.Column -> InsertDeleteTable.Column(false, false)
                    is DeleteColumn.Row -> InsertDeleteTable.Row(false, false)
                }
                eventComponent.insertDeleteTableColumn(table)
            } else if (item is DeleteTable) {
                // Table removal goes through a named FunctionObject call, not through the event
                // component.
                FunctionObject.call("remTable")
            } else if (item is TextColor) {
                fragmentEventSubject.emit(FragmentEvent.FontColor)
            } else if (item is HighlightColor) {
                fragmentEventSubject.emit(FragmentEvent.HighlightColor)
            } else if (item is FillColor) {
                fragmentEventSubject.emit(FragmentEvent.TableFillColor)
            } else if (item is Arrange) {
                eventComponent.setImageProperty {
                    this.changeLevel = item.value
                }
            } else if (item is WrapStyle) {
                eventComponent.setImageProperty {
                    this.wrapStyle = item.value
                }
            } else if (item is QuickPanelButton.ShapeStyle) {
                fragmentEventSubject.emit(FragmentEvent.ShapeStyle)
            } else if (item is ShapeReplace) {
                fragmentEventSubject.emit(FragmentEvent.ShapeReplace)
            } else if (item is ImageReplace) {
                fragmentEventSubject.emit(FragmentEvent.ImageReplace)
            } else if (item is ChartStyle) {
                fragmentEventSubject.emit(FragmentEvent.ChartStyle)
            } else if (item is ChartType) {
                fragmentEventSubject.emit(FragmentEvent.ChartType)
            }
    }

    /**
     * Missing properties show as untoggled styles. A missing list type becomes -1 for Numbering.
     * The vertical alignment passed to TextAlign is null because plain text has none.
     */
    protected fun getTextItems(textPr: TextPr?, paragraphPr: ParagraphPr?) : List<QuickPanelItem> {
        return listOf(
            TextStyle.Bold(textPr?.isBold == true),
            TextStyle.Italic(textPr?.isItalic == true),
            TextStyle.Underline(textPr?.isUnderline == true),
            QuickPanelDivider,
            TextColor(Color(getIntColor(textPr?.color))),
            HighlightColor(Color(getIntColor(textPr?.highlight))),
            QuickPanelDivider,
            TextAlign[paragraphPr?.jc, null],
            Numbering[paragraphPr?.listType?.type ?: -1]
        )
    }

    /**
     * This list is like the text list, with table editing buttons in place of the style buttons.
     * Fill falls back to white when the cell has no background colour, and the vertical alignment
     * comes from the table's cell setting.
     */
    protected fun getTableItems(textPr: TextPr?, paragraphPr: ParagraphPr?, tablePr: TablePr?) : List<QuickPanelItem> {
        return listOf(
            InsertColumn.Right(),
            DeleteColumn.Row(),
            DeleteTable,
            QuickPanelDivider,
            TextColor(Color(getIntColor(textPr?.color))),
            FillColor(tablePr?.cellBackground?.color?.let { Color(getIntColor(it)) } ?: Color.White, enabled = true),
            QuickPanelDivider,
            TextAlign[paragraphPr?.jc, tablePr?.cellsVAlign],
            Numbering[paragraphPr?.listType?.type ?: -1]
        )
    }

    /**
     * Alignment is enabled only when wrapStyle is exactly 0. A null imagePr therefore disables it.
     * BringForward always gets the opposite enabled state, so exactly one of the two groups is
     * usable.
     */
    protected open fun getShapeItems(imagePr: ImageProperty?, imageType: ImageType) : List<QuickPanelItem> {
        val canChangeAlign = imagePr?.wrapStyle == 0
        return listOf(
            TextAlign.Left(2, enabled = canChangeAlign, isShape = true),
            TextAlign.Center(0, enabled = canChangeAlign, isShape = true),
            TextAlign.Right(4, enabled = canChangeAlign, isShape = true),
            QuickPanelDivider,
            WrapStyle[imagePr?.wrapStyle],
            Arrange.BringForward(enabled = !canChangeAlign),
            QuickPanelDivider,
            if (imageType == ImageType.Chart) ChartType() else ShapeStyle(),
            when (imageType) {
                // The last two slots depend on the type: a chart gets ChartType and ChartStyle, an
                // image gets ShapeStyle and ImageReplace, and a shape gets ShapeStyle and
                // ShapeReplace.
                ImageType.Chart -> ChartStyle()
                ImageType.Image -> ImageReplace()
                ImageType.Shape -> ShapeReplace()
            }
        )
    }
}
