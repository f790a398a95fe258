/*
 * Receives callbacks from the native spreadsheet core once CellNativeRender registers this object
 * with CoreExtBase.subscribe, and re-emits them as NativeEvents on the owning CellNativeView.
 * Every emit is posted to mHandler, so listeners run on that handler's thread rather than on the
 * thread that called in, and each call only logs before returning. The onEvents, onMessage and
 * onStyleImages overrides handle cell-specific codes. onEvents hands any other code to the base
 * class, while onMessage and onStyleImages always run the base handling first and then may emit as
 * well. Some callbacks emit raw numeric event types in the 60016 to 60021 range next to SEEvents
 * values.
 */
package lib.editors.cells.view

import android.util.Log

import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.view.BaseJniCallbacks
import lib.editors.base.view.NativeEvent
import lib.editors.cells.data.AutoFilterOptions
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.FormulaGroup
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SpreadSheetsContextMenuInfo

import org.json.JSONException

class CellJniCallbacks(private val glView: CellNativeView) : BaseJniCallbacks(glView) {
    companion object {
        private val TAG = CellJniCallbacks::class.java.simpleName
        /**
         * These codes are compared against the type or code arguments that the native side passes
         * to the overridden callbacks.
         */
        const val EVENT_JNI_CODE_KEYBOARD_EDITOR_SHOW = 1131
        const val STYLE_IMAGE_JNI_CELLS = 6001
        const val STYLE_IMAGE_JNI_SPREADSHEETS_TABLES = 6002
        const val MESSAGE_JNI_CELLS_ADDRESS = 2101
    }

    fun onFormulaText(text: String) {
        Log.d(TAG, "onFormulaText($text) - ${Thread.currentThread().name}")
        // The text is captured by the lambda and emitted later, when mHandler runs the posted
        // block.
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(60016, text)) }
    }

    fun onCellEditorFocus(isFocus: Boolean) {
        Log.d(TAG, "onCellEditorFocus($isFocus) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(60017, isFocus)) }
    }

    fun onCellEditorCursorPosition(position: Int) {
        Log.d(TAG, "onCellEditorCursorPosition($position) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(60018, position)) }
    }

    fun onCellEditorSelectionText(start: Int, end: Int) {
        Log.d(TAG, "onCellEditorSelectionText($start, $end) - ${Thread.currentThread().name}")
        // Both ints are packed into one Array payload, so listeners read start at index 0 and end
        // at index 1.
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60019,
                    arrayOf(start, end)
                )
            )
        }
    }

    override fun onEvents(code: Int) {
        when (code) {
            EVENT_JNI_CODE_KEYBOARD_EDITOR_SHOW -> {
                // The keyboard-show code is emitted as an EmptyEvent with no payload. Every other
                // code goes to the base class instead.
                mHandler.post { glView.emmitEvent(NativeEvent.EmptyEvent(60021)) }
            }
            else -> super.onEvents(code)
        }
    }

    @Throws(JSONException::class)
    override fun onMessage(type: Int, msg: String) {
        // The base class handles every message type first, and only the cells address type also
        // emits an event here. Other types stop after super.
        super.onMessage(type, msg)
        when (type) {
            MESSAGE_JNI_CELLS_ADDRESS -> {
                // The raw message string is the payload, emitted as the selection name change.
                mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(SEEvents.KTSEEventTypeSelectionNameChanged.value, msg)) }
            }
        }
    }

    override fun onStyleImages(type: Int, styleImages: Array<StyleImage>) {
        // Base handling runs for every type, and a type matching neither constant emits nothing
        // more.
        super.onStyleImages(type, styleImages)
        when (type) {
            STYLE_IMAGE_JNI_CELLS -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            SEEvents.KTSEEventTypeCellStyles.value,
                            styleImages
                        )
                    )
                }
            }
            // Table style images are emitted under the table styles event, while cell style images
            // are emitted under the cell styles event.
            STYLE_IMAGE_JNI_SPREADSHEETS_TABLES -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            SEEvents.KTSEEventTypeTableStyles.value,
                            styleImages
                        )
                    )
                }
            }
        }
    }

    fun onShapeEditTextFocus(isFocus: Boolean) {
        Log.d(TAG, "onShapeEditTextFocus($isFocus) - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(60020, isFocus)) }
    }

    /**
     * isRowColumn is set inside the posted lambda, so the info object is mutated on mHandler's
     * thread and not on the calling one.
     */
    fun onSpreadSheetsContextMenuShow(contextMenu: SpreadSheetsContextMenuInfo, isRowColumn: Int) {
        Log.d(TAG, "onSpreadSheetsContextMenuShow($contextMenu) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeContextMenuShow.value,
                    contextMenu.apply { this.isRowColumn = isRowColumn }
                )
            )
        }
    }

    fun onSheets(value: Array<Sheet>) {
        Log.d(TAG, "onSheets($value) - ${Thread.currentThread().name}")
        // The whole sheet array is one payload, emitted as the worksheets event.
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(SEEvents.KTSEEventTypeWorksheets.value, value)) }
    }

    fun onFilterDialog(value: AutoFilterOptions) {
        Log.d(TAG, "onFilterDialog() - ${Thread.currentThread().name}")
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(SEEvents.KTSEEventTypeAutoFilterDialog.value, value)) }
    }

    fun onFormulasInfo(value: Array<FormulaGroup>) {
        Log.d(TAG, "onSheets($value) - ${Thread.currentThread().name}")
        // The formula groups are emitted under the same event type that CellsEventController
        // forwards for formula requests.
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(SEEvents.KTSEEventTypeGetFormulas.value, value)) }
    }

    fun onCellInfo(value: CellInfo) {
        Log.d(TAG, "onCellInfo($value) - ${Thread.currentThread().name}")
        // Each cell info update is emitted as a selection change.
        mHandler.post { glView.emmitEvent(NativeEvent.ObjectEvent(SEEvents.KTSEEventTypeSelectionChanged.value, value)) }
    }

}
