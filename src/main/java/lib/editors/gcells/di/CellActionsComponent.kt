package lib.editors.gcells.di

import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.callJs
import lib.editors.base.data.constants.SEEventMergeCells
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.CBorder
import lib.editors.cells.data.CBorders
import lib.editors.cells.data.CellFlag
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.Font
import lib.editors.cells.events.CellsEventController
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.models.types.asc_CImgProperty
import lib.editors.gbase.managers.utils.getArgbColor
import lib.editors.gbase.mvp.models.TableBorderStyle
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gcells.state.NullCellFlow
import app.localization.CellsSearchSettings

/**
 * A component that provides action-related functionality for cell operations.
 *
 * This class encapsulates various user interactions with cells, such as styling,
 * formatting, insertion operations, and search functionality.
 * It communicates changes to the cell editor through events and JavaScript calls.
 *
 * @param cellsEventController Controller for sending events to the cell editor
 * @param searchSubject Subject for managing search functionality
 * @param borderStyleSubject Subject for managing cell border styles
 * @param onFocusSubject Subject for tracking focus changes
 */
class CellActionsComponent(
    private val cellsEventController: CellsEventController,
    private val searchSubject: SearchSubject<CellsSearchSettings>,
    private val borderStyleSubject: NullCellFlow, onFocusSubject: OnFocusSubject
) : BaseEventComponent(searchSubject, onFocusSubject) {

    // Getters delegated to the event controller

    /**
     * Gets the current position of the cursor in the cell editor.
     * @return The cursor position as an integer
     */
    fun getCursorPosition() = cellsEventController.getCursorPosition()

    /**
     * Gets the index of the color scheme currently applied.
     * @return The color scheme index as an integer
     */
    fun getColorSchemeIndex() = cellsEventController.getColorSchemeIndex()

    /**
     * Checks if the cell editor is currently open.
     * @return True if the cell editor is open, false otherwise
     */
    fun isCellEditorOpen() = cellsEventController.isCellEditorOpen()

    /**
     * Events sent from the base component all go through the cells controller, so base actions
     * reach the cell editor.
     */
    override fun sendEvent(event: InternalEvent) = cellsEventController.sendEvent(event)

    // Formatting operations

    /**
     * Executes a blocking JavaScript function and returns its result.
     * @param event The name of the function to execute
     * @return The result of the function as a string, or null when there is none
     */
    fun getBlocking(event: String): String? {
        // This returns only after the function has run and its string result has come back, so it
        // blocks the calling thread until then.
        return CoreExtBase.callFunction(event)
    }

    /**
     * Increases the number of decimal places for numeric values in selected cells.
     */
    fun increaseDecimals() = callJs("asc_increaseCellDigitNumbers")

    /**
     * Decreases the number of decimal places for numeric values in selected cells.
     */
    fun decreaseDecimals() = callJs("asc_decreaseCellDigitNumbers")

    /**
     * Completes the fill handle (auto fill) operation.
     */
    fun autoFill() = callJs("asc_fillHandleDone")

    // Context menu operations

    /**
     * Inserts a new row above the currently selected cells.
     */
    fun insertAbove() = sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuInsertTop.value)

    /**
     * Inserts a new column to the left of the currently selected cells.
     */
    fun insertLeft() = sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuInsertLeft.value)

    /**
     * Clears the content of the currently selected cells.
     */
    fun clearCell() = sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuClearAll.value)

    /**
     * Shows or hides columns or rows from the context menu.
     *
     * @param index 2 for columns, any other value for rows
     * @param show Whether to show (true) or hide (false) the items
     */
    fun showOrHide(index: Int, show: Boolean) {
        // Only an index of exactly 2 selects columns; every other value, including 0 or a negative
        // one, selects rows. The show flag is sent as the payload.
        sendObjectEvent(
            if (index == 2) SEEvents.KTSEEventTypeContextMenuShowColumnes.value
            else SEEvents.KTSEEventTypeContextMenuShowRows.value, show
        )
    }

    // Text wrapping operations

    /**
     * Enables or disables text wrapping for the selected cells.
     *
     * @param wrap True to enable text wrapping, false to disable
     */
    fun wrapOrUnwrap(wrap: Boolean) {
        // Only wrapText is set, and the other CellInfo fields stay at their defaults, so this call
        // changes wrapping alone.
        sendObjectEvent(SEEvents.KTSEEventTypeSetCellInfo.value, CellInfo().apply {
            flags = CellFlag().apply {
                wrapText = wrap
            }
        })
    }

    // Merge operations

    /**
     * Tests whether the selected cells can be merged. If the editor answers true,
     * the confirmation callback is invoked; otherwise the cells are merged directly.
     *
     * @param onConfirmQuestion Callback invoked when the merge needs confirmation
     */
    fun tryMerge(onConfirmQuestion: () -> Unit) {
        sendEvent(
            InternalEvent.ObjectEvent(
                SEEvents.KTSEEventTypeCellsMergeTest.value,
                SEEventMergeCells.MERGE.value
            ) { result ->
                if (result !is Boolean) {
                    // The editor's reply is untyped; anything other than a Boolean is treated as a
                    // protocol error and thrown rather than guessed at.
                    throw ClassCastException("$result is not ${Boolean::class.simpleName}")
                }
                // True means the merge needs the user's confirmation, so the merge is left to the
                // callback; false merges straight away with MERGE, the same value the test was run
                // with.
                if (result) onConfirmQuestion()
                else mergeOrUnmerge(true)
            }
        )
    }

    /**
     * Merges or unmerges the currently selected cells.
     *
     * @param merge True to merge cells, false to unmerge them
     */
    fun mergeOrUnmerge(merge: Boolean) = sendObjectEvent(
        SEEvents.KTSEEventTypeCellsMerge.value,
        if (merge) SEEventMergeCells.MERGE.value else SEEventMergeCells.UN_MERGE.value
    )

    // Cell information and styling

    /**
     * Updates cell properties using a configuration lambda.
     *
     * @param cellInfo A lambda that configures the CellInfo object
     */
    fun setCellInfo(cellInfo: CellInfo.() -> Unit) {
        // Each call builds a new CellInfo, so fields the lambda does not touch keep their defaults
        // rather than the cell's current values.
        sendObjectEvent(
            SEEvents.KTSEEventTypeSetCellInfo.value,
            CellInfo().apply(cellInfo)
        )
    }

    /**
     * Sets font properties for the selected cells.
     *
     * @param fontPr A lambda that configures the Font object
     */
    fun setFontProperty(fontPr: Font.() -> Unit) {
        // The font is a fresh Font holding only the fields set by fontPr, so one style can change
        // without the others being sent.
        setCellInfo { font = Font().apply(fontPr) }
    }

    // Text styling operations

    /**
     * Enables or disables bold formatting for the selected cells.
     *
     * @param bold True to make text bold, false to remove bold formatting
     */
    override fun setTextBold(bold: Boolean) = setFontProperty {
        // Only bold is set on the Font; italic, underline and strikeout stay at their defaults.
        this.bold = bold
    }

    /**
     * Enables or disables italic formatting for the selected cells.
     *
     * @param italic True to make text italic, false to remove italic formatting
     */
    override fun setTextItalic(italic: Boolean) = setFontProperty {
        this.italic = italic
    }

    /**
     * Enables or disables strikethrough formatting for the selected cells.
     *
     * @param strokeout True to apply strikethrough, false to remove it
     */
    override fun setTextStrikeout(strokeout: Boolean) = setFontProperty {
        this.strikeout = strokeout
    }

    /**
     * Enables or disables underline formatting for the selected cells.
     *
     * @param underline True to underline text, false to remove underlining
     */
    override fun setTextUnderline(underline: Boolean) = setFontProperty {
        this.underline = underline
    }

    /**
     * Sets the horizontal alignment of text in the selected cells.
     *
     * @param type The alignment type
     */
    override fun setTextHorAlign(type: Int) = setCellInfo {
        // The alignment code is passed through as given, with no range check here.
        this.horAlign = type
    }

    /**
     * Sets the vertical alignment of text in the selected cells.
     *
     * @param type The alignment type
     */
    override fun setTextVertAlign(type: Int) = setCellInfo {
        // The alignment code is passed through as given, with no range check here.
        this.vertAlign = type
    }

    // Border operations

    /**
     * Sets the border style for the selected cells.
     *
     * @param style The border style to apply
     */
    override fun setTableBorders(style: Int) {
        // Create the borders object that will be modified based on style
        val borders = CBorders()

        // Create default border properties
        val current = borderStyleSubject.current
        // The current style and color are used when present and fall back to thin and opaque black
        // (0xff000000, alpha 0xff). One CBorder instance is built and shared by every side set
        // below.
        val border = CBorder(
            current?.style ?: "thin", // Default to thin border
            current?.color ?: getArgbColor(0xff000000.toInt(), false) // Black
        )

        // Apply border based on requested style
        when (style) {
            // A fresh CBorders with no side set is sent, which is what clears the borders.
            TableBorderStyle.NONE.id -> {
                // "No Borders" - Clear all borders
                setCellInfo { this.borders = borders }
            }

            // Every side, including both inner lines, points to the same CBorder, so they all get
            // one style and one color.
            TableBorderStyle.ALL.id -> {
                // "All Borders" - Set all borders
                borders.apply {
                    left = border
                    top = border
                    innerV = border
                    innerH = border
                    right = border
                    bottom = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.BOTTOM.id -> {
                // "Bottom Border" - Set only bottom border
                borders.apply {
                    bottom = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.TOP.id -> {
                // "Top Border" - Set only top border
                borders.apply {
                    top = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.LEFT.id -> {
                // "Left Border" - Set only left border
                borders.apply {
                    left = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.RIGHT.id -> {
                // "Right Border" - Set only right border
                borders.apply {
                    right = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.INSIDE.id -> {
                // "Inside Borders" - Set inner borders
                borders.apply {
                    innerH = border
                    innerV = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.INNER_VERTICAL.id -> {
                // "Inside Vertical Border" - Set inner vertical border
                borders.apply {
                    innerV = border
                }
                setCellInfo { this.borders = borders }
            }

            TableBorderStyle.INNER_HORIZONTAL.id -> {
                // "Inside Horizontal Border" - Set inner horizontal border
                borders.apply {
                    innerH = border
                }
                setCellInfo { this.borders = borders }
            }

            // These two style ids are matched as literal numbers rather than TableBorderStyle
            // constants. A style that matches no branch sends no event at all.
            9 -> {
                // Set diagonal up border
                borders.apply {
                    diagUp = border
                }
                setCellInfo { this.borders = borders }
            }

            10 -> {
                // Set diagonal down border
                borders.apply {
                    diagDown = border
                }
                setCellInfo { this.borders = borders }
            }
        }
    }

    // Search operations

    /**
     * Creates search settings for the search or replace operation.
     *
     * @param searchValue The text to search for
     * @param isNext Whether to search forward (true) or backward (false)
     * @param replace Optional text to replace with (null for search only)
     * @param replaceAll Optional replace flag (null for search only)
     * @return Search settings object
     */
    private fun getSearchSettings(
        searchValue: String,
        isNext: Boolean,
        replace: String? = null,
        replaceAll: Boolean? = null
    ) = searchSubject.searchSettings.value
        .toFindOptions(searchValue, isNext, replace, replaceAll)

    /**
     * Performs a search operation with the given value and direction.
     *
     * @param value The text to search for, or null to use the cached search value
     * @param isNext Whether to search forward (true) or backward (false)
     */
    override fun search(value: String?, isNext: Boolean) {
        super.search(value, isNext)
        // A null value falls back to the cached search value, so find-next and find-previous can
        // repeat the last query without the caller holding it.
        callJs("asc_findText", getSearchSettings(value ?: searchValueCache, isNext))
    }

    /**
     * Replaces text in cells.
     *
     * @param replaceWith The text to replace with
     * @param isNext Flag passed on to the replace options
     */
    override fun replace(replaceWith: String, isNext: Boolean) {
        // The text to find always comes from the cache, so a search must have set it before a
        // replace has anything to match.
        callJs(
            "asc_replaceText",
            getSearchSettings(searchValueCache, true, replaceWith, isNext)
        )
    }

    // Object properties

    /**
     * Applies properties to the selected object (image, chart, etc.).
     *
     * @param prop The object properties to apply
     */
    override fun objectApply(prop: asc_CImgProperty) = callJs("asc_setGraphicObjectProps", prop)
}
