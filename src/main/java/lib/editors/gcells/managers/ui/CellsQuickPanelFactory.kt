/*
 * Builds the sheet editor's quick panel as a flow of button lists that is rebuilt whenever the
 * editor state changes. Six flows are combined: cell info, image properties, the selection stack,
 * drawing state, sheet protection and keyboard visibility. Each combined value picks one button
 * set by a fixed priority: drawing, then chart, then images, then shape, then shape text, then
 * plain cells. Sheet protection is reduced to one enabled flag that is passed to the builder. Taps
 * come back through onClick, which turns the cell-specific buttons into fragment events or action
 * calls and leaves every other button to the base factory.
 */
package lib.editors.gcells.managers.ui

import app.localization.CellFormatEvent
import app.localization.FormatButton
import lib.editors.gcells.ui.views.compose.quickpanel.DecreaseDecimalsButton
import lib.editors.gcells.ui.views.compose.quickpanel.IncreaseDecimalsButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onStart
import lib.editors.base.data.ImageProperty
import lib.editors.cells.data.CellInfo
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.RightPanelButton
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.CellsSheetProtectionState
import lib.editors.gcells.state.SheetProtectionFlow
import androidx.compose.ui.graphics.Color

// A subject not emitted yet (no image selected, no keyboard): combine starts from null for it.
internal fun <T> SharedFlow<T?>.orNull() = onStart { if (replayCache.isEmpty()) emit(null) }

/**
 * The subjects are used only to wire up items; eventComponent, fragmentEventSubject and
 * drawSubject are also handed to the base factory.
 */
class CellsQuickPanelFactory(
    stackObject: StackSubject,
    cellsSubject: CellStateSubject,
    imagePropertySubject: ImagePropertySubject,
    eventComponent: CellActionsComponent,
    fragmentEventSubject: FragmentEventSubject,
    drawSubject: DrawSubject,
    sheetProtectionSubject: SheetProtectionFlow,
    keyboardSubject: KeyboardSubject
) : BaseQuickPanelFactory<CellActionsComponent>(
    eventComponent,
    fragmentEventSubject,
    drawSubject
) {

    /**
     * The order of these flows is the index order read back by the it[n] casts in
     * ItemsCombiningFlow. Reordering one side without the other would make the safe casts quietly
     * turn values into null.
     */
    override val items: Flow<List<QuickPanelItem>> = ItemsCombiningFlow(
        cellsSubject.subject,
        imagePropertySubject.subject.orNull(),
        stackObject.subject,
        drawSubject.subject,
        sheetProtectionSubject.subject,
        keyboardSubject.subject.orNull()
    )

    /**
     * Each call to collect starts a fresh combine over the stored flows, so every collector gets
     * its own combination.
     */
    private inner class ItemsCombiningFlow(
        private vararg val flowsInlined: Flow<Any?>
    ) : Flow<List<QuickPanelItem>> {
        override suspend fun collect(collector: FlowCollector<List<QuickPanelItem>>) {
            // combine emits nothing until every input has emitted at least once, which is why the
            // image and keyboard subjects go through orNull. After that, any single emission
            // rebuilds the whole list.
            combine(*flowsInlined) {
                val cellInfo = it[0] as? CellInfo
                val imageProperty = it[1] as? ImageProperty
                val stackObjects = it[2] as? ArrayList<StackSubject.StackObject>
                val drawState = it[3] as? DrawState
                // A missing or mistyped protection value falls back to a default
                // CellsSheetProtectionState, so an availability flag can still be derived.
                val protection = (it[4] as? CellsSheetProtectionState) ?: CellsSheetProtectionState()
                // Only an actual true counts; the null seeded by orNull means no keyboard.
                val hasKeyboard = (it[5] as? Boolean) == true

                // When the state reports isObject, availability follows the shape lock; otherwise
                // it follows the sheet-wide format protection.
                val isSheetAvailable = if(protection.isObject()) {
                    !protection.isShapeLocked()
                } else {
                    !protection.isProtectedFormatAll()
                }

                when {
                    // The first matching branch wins, so drawing mode overrides any selection,
                    // even a chart.
                    drawState?.enabled == true -> getDrawItems(drawState)

                    stackObjects?.any { it == StackSubject.StackObject.CHART } == true -> getChartItems(
                        imageProperty,
                        isSheetAvailable
                    )

                    // A null stack counts as 0, and the IMAGE count must be greater than 1 for
                    // this branch.
                    stackObjects?.count { it == StackSubject.StackObject.IMAGE }.let { (it ?: 0) > 1 } -> {
                        getImageItems(imageProperty?.wrapStyle)
                    }

                    // This branch must stay above the next one. A shape without the keyboard gets
                    // the graphic buttons, and only with the keyboard up does it fall through to
                    // shape text items.
                    stackObjects?.any { it == StackSubject.StackObject.SHAPE } == true && !hasKeyboard -> {
                        getShapeItems(imageProperty?.wrapStyle)
                    }

                    stackObjects?.any { it == StackSubject.StackObject.SHAPE } == true -> {
                        getShapeTextItems(cellInfo, isSheetAvailable)
                    }

                    else -> getCellItems(cellInfo, isSheetAvailable)
                }
            }.collect(collector)
        }
    }

    /**
     * This builder passes hasBorder true, so the border button appears here but not in the shape
     * text list.
     */
    fun getCellItems(cellInfo: CellInfo?, enabled: Boolean): List<QuickPanelItem> = buildList {
        add(FormatButton.TableSettingsButton)
        add(QuickPanelDivider)
        add(FormatButton.TextStyleButton.get(cellInfo, enabled))
        addAll(getCommonTextItems(cellInfo, enabled, true))
        add(QuickPanelDivider)
        add(FormatButton.CellFormatButton(enabled))
        add(DecreaseDecimalsButton(enabled))
        add(IncreaseDecimalsButton(enabled))
        add(RightPanelButton.Keyboard(false))
    }

    /**
     * Arrange is enabled only when the sheet allows it and wrapStyle is not 0. A null
     * imageProperty gives a null wrapStyle, which counts as not 0.
     */
    fun getChartItems(imageProperty: ImageProperty?, enabled: Boolean): List<QuickPanelItem> = listOf(
        QuickPanelButton.ChartType(enabled),
        QuickPanelButton.ChartStyle(enabled),
        QuickPanelDivider,
        QuickPanelButton.Arrange.get(enabled && imageProperty?.wrapStyle != 0, false),
        QuickPanelDivider,
        QuickPanelButton.DeleteObject
    )

    private fun getCommonTextItems(
        cellInfo: CellInfo?,
        enabled: Boolean,
        hasBorder: Boolean
    ): List<QuickPanelItem> = buildList {

        val textColor = Color(cellInfo?.font?.color.getIntColor())

        add(
            QuickPanelColoredButton.TextColor(
                color = textColor,
                enabled = enabled
            )
        )

        // With no fill, the button shows Transparent instead of a converted color.
        val fillColor =  cellInfo?.fill
            ?.let { Color(it.getIntColor()) }
            ?: Color.Transparent

        add(
            QuickPanelColoredButton.FillColor(
                color = fillColor,
                enabled = enabled
            )
        )

        if (hasBorder) {
            add(FormatButton.BorderButton(enabled = enabled))
        }

        // Without cell info, the alignment button gets horizontal 1 and vertical 0.
        add(
            QuickPanelButton.TextAlign.get(
                horizontal = cellInfo?.horAlign ?: 1,
                vertical = cellInfo?.vertAlign ?: 0,
                enabled = enabled,
                isTable = false
            )
        )
    }

    /**
     * Bold, Italic and Underline show as toggled only when the font flag is exactly true. A null
     * cellInfo leaves all three off.
     */
    fun getShapeTextItems(cellInfo: CellInfo?, enabled: Boolean): List<QuickPanelItem> = buildList {
        add(
            QuickPanelButton.TextStyle.Bold(
                toggled = cellInfo?.font?.bold == true,
                enabled = enabled
            )
        )
        add(
            QuickPanelButton.TextStyle.Italic(
                toggled = cellInfo?.font?.italic == true,
                enabled = enabled
            )
        )
        add(
            QuickPanelButton.TextStyle.Underline(
                toggled = cellInfo?.font?.underline == true,
                enabled = enabled
            )
        )

        add(QuickPanelDivider)
        addAll(getCommonTextItems(cellInfo, enabled, false))
        add(RightPanelButton.Keyboard(false))
    }

    /**
     * The first Arrange argument is true unless wrapStyle is exactly 0. The null check adds no
     * case, because null already differs from 0.
     */
    override fun getCommonGraphicItems(wrapStyle: Int?, enabled: Boolean): List<QuickPanelItem> = listOf(
        QuickPanelDivider,
        QuickPanelButton.Arrange.get((wrapStyle == null || wrapStyle != 0), enabled),
        QuickPanelDivider,
    )

    /**
     * Five cell-specific buttons are handled here; any other item, such as Keyboard or Arrange,
     * goes to the base onClick.
     */
    override fun onClick(item: QuickPanelItem, enabled: Boolean) {
        when (item) {
            is FormatButton.TableSettingsButton -> fragmentEventSubject.emit(CellFormatEvent.QuickPanel(false))

            is QuickPanelColoredButton.FillColor -> fragmentEventSubject.emit(CellFormatEvent.CellFillColor)

            is FormatButton.CellFormatButton -> fragmentEventSubject.emit(CellFormatEvent.Format)

            is DecreaseDecimalsButton -> eventComponent.decreaseDecimals()

            is IncreaseDecimalsButton -> eventComponent.increaseDecimals()

            else -> super.onClick(item, enabled)
        }
    }

}
