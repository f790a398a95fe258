/*
 * Builds the quick panel items for the spreadsheet editor and handles their clicks. getItemsFlow
 * merges the cell info, image property and selection stack streams and, on each change, picks
 * either the shape-style item set (for a chart, several images or a shape) or the cell item set.
 * onClick handles the cell-specific buttons itself, by sending key events, calling named editor
 * functions or changing the cell number format through EventComponent, and passes every other item
 * to the base class.
 */
package lib.editors.gcells.managers.ui

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.ImageProperty
import lib.editors.cells.CoreExtCells
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ImageType
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.views.compose.quickpanel.Move
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItemFactory
import lib.editors.gbase.ui.views.compose.quickpanel.RightPanelButton
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.ui.views.compose.quickpanel.Currency
import lib.editors.gcells.ui.views.compose.quickpanel.DecreaseDecimals
import lib.editors.gcells.ui.views.compose.quickpanel.IncreaseDecimals
import lib.editors.gcells.ui.views.compose.quickpanel.Percent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps stackObject, cellsSubject and imagePropertySubject as its own fields because getItemsFlow
 * reads their streams; the other arguments only go to the base factory.
 */
class CellsQuickPanelItemFactory(
    private val stackObject: StackSubject,
    textPropertySubject: TextPropertySubject,
    paragraphPropertySubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    private val cellsSubject: CellInfoSubject,
    private val imagePropertySubject: ImagePropertySubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: EventComponent,
) : QuickPanelItemFactory(
    stackObject,
    textPropertySubject,
    paragraphPropertySubject,
    tableSubject,
    imagePropertySubject,
    eventComponent,
    fragmentEventSubject
), KoinComponent {
    override fun getItemsFlow(): Flow<List<QuickPanelItem>> {
        // combine emits nothing until each of the three streams has produced a value, then re-runs
        // the lambda with the latest three values whenever any one of them changes.
        return combine(
            cellsSubject.subject,
            imagePropertySubject.subject,
            stackObject.subject
        ) { cellInfo, imgPr, stack ->
            Log.d("Cells stack", "get: $stack")
            // A null stack counts as zero images, so it falls through to the cell items.
            val imageCount = stack?.count { it == StackSubject.StackObject.IMAGE } ?: 0
            // Branch order matters: a chart anywhere in the stack wins even alongside images. Only
            // two or more IMAGE entries give image items. For example, a stack with one IMAGE and
            // no SHAPE yields the cell items, and a stack with one IMAGE and a SHAPE yields shape
            // items.
            when {
                stack?.contains(StackSubject.StackObject.CHART) == true -> getShapeItems(imgPr, ImageType.Chart)
                imageCount > 1 -> getShapeItems(imgPr, ImageType.Image)
                stack?.contains(StackSubject.StackObject.SHAPE) == true -> getShapeItems(imgPr, ImageType.Shape)
                else -> getCellsItems(cellInfo)
            }
        }
    }

    override fun getShapeItems(imagePr: ImageProperty?, imageType: ImageType): List<QuickPanelItem> {
        // A null imagePr gives false here, so BringForward stays enabled; only a wrapStyle of
        // exactly 0 disables it.
        val isFixed = imagePr?.wrapStyle == 0
        // The when is exhaustive over ImageType, so adding a new type forces a choice of replace
        // button here.
        val replace = when(imageType) {
            ImageType.Chart -> QuickPanelButton.ChartStyle()
            ImageType.Image -> QuickPanelButton.ImageReplace()
            ImageType.Shape -> QuickPanelButton.ShapeReplace()
        }
        return listOf(
            QuickPanelDivider,
            QuickPanelButton.Arrange.BringForward(!isFixed),
            QuickPanelDivider,
            if (imageType == ImageType.Chart) QuickPanelButton.ChartType() else QuickPanelButton.ShapeStyle(),
            replace,
            RightPanelButton.Edit,
            RightPanelButton.TableSettingsButton
        )
    }

    /**
     * Currency.get receives null when no cell info has been emitted yet.
     */
    private fun getCellsItems(cellInfo: CellInfo?): List<QuickPanelItem> {
        return listOf(
            Move.MoveLeft,
            Move.MoveRight,
            QuickPanelDivider,
            Currency.get(cellInfo?.numFormat),
            Percent(),
            DecreaseDecimals,
            IncreaseDecimals,
            RightPanelButton.Edit, // Edit
            RightPanelButton.TableSettingsButton,
            RightPanelButton.Keyboard(false)
        )
    }

    override fun onClick(item: QuickPanelItem) {
        when (item) {
            is RightPanelButton.TableSettingsButton -> fragmentEventSubject.emit(FragmentEvent.ShowSheets)
            is Move -> {
                when(item) {
                    Move.MoveLeft -> {
                        // While the cell editor is open, it is closed before the key event and
                        // shown again afterwards, so the key is always sent with the editor
                        // closed.
                        if (CoreExtCells.isCellEditorOpen()) {
                            CoreExtCells.closeCellEditor()
                            CoreExtBase.keyEvent(37, false, false, false)
                            CoreExtCells.showCellEditor()
                        } else {
                            CoreExtBase.keyEvent(37, false, false, false)
                        }
                    }
                    // Mirrors MoveLeft with a different key code.
                    Move.MoveRight -> {
                        if (CoreExtCells.isCellEditorOpen()) {
                            CoreExtCells.closeCellEditor()
                            CoreExtBase.keyEvent(39, false, false, false)
                            CoreExtCells.showCellEditor()
                        } else {
                            CoreExtBase.keyEvent(39, false, false, false)
                        }
                    }
                }
            }
            // DecreaseDecimals and IncreaseDecimals are matched by equality, not by type, so they
            // act as single objects.
            DecreaseDecimals -> {
                FunctionObject.call("asc_decreaseCellDigitNumbers")
            }
            IncreaseDecimals -> {
                FunctionObject.call("asc_increaseCellDigitNumbers")
            }
            is Percent -> {
                // Percent overwrites both the format string and its group id.
                get<EventComponent>().setCellInfo {
                    numFormat = item.format.value
                    numFormatType = item.format.groupId
                }
            }
            is Currency -> {
                // The format string is always replaced.
                get<EventComponent>().setCellInfo {
                    numFormat = item.format
                    // A groupId of zero or below leaves the cell's existing format type unchanged.
                    if (item.groupId > 0) {
                        numFormatType = item.groupId
                    }
                }
            }
            else -> {
                // Every item not matched above, including RightPanelButton.Edit and Keyboard, is
                // handled by the base factory.
                super.onClick(item)
            }
        }
    }
}
