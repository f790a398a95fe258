/*
 * Shows a text-direction picker for the current cell. The initial reading order comes from a
 * synchronous editor call made once per composition lifetime. Each choice updates the local state
 * and sends the new order to the editor.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oReadingOrderTypes
import lib.editors.gbase.models.types.asc_CCellInfo
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class CellsTextDirectionFragment : BaseComposePropertyFragment(R.string.text_direction_title) {

    companion object {
        fun newInstance(): CellsTextDirectionFragment {
            return CellsTextDirectionFragment()
        }
    }

    // Synchronous JS call; the result and the argument values are closed afterwards
    private fun getCellInfo(): asc_CCellInfo {
        val function = "asc_getCellInfo"
        require(!function.isBlank()) { "Function name cannot be blank" }
        // No arguments are passed, so the array is empty and the cleanup in finally has nothing to
        // close.
        val values = ArrayList<CValue>(0).toTypedArray()
        try {
            return Native.callFunctionSync(function, *values).use { result ->
                fromCValue(result, asc_CCellInfo::class) as asc_CCellInfo
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            // The error is logged and rethrown, so a failed call aborts the composition that asked
            // for the cell info.
            throw e
        } finally {
            values.forEach { it.close() }
        }
    }

    @Composable
    override fun ComposeContent() {
        // Because the info is read only on first composition, a selection change made elsewhere
        // afterwards is not picked up here.
        val readingOrder = remember {
            // If the cell has no format info or no reading order, LTR is assumed.
            val readingOrder = getCellInfo().xfs?.readingOrder ?: c_oReadingOrderTypes.LTR
            mutableStateOf(readingOrder)
        }

        CellsTextDirectionScreen(
            readingOrder = readingOrder.value,
            onClick = remember {
                { type: c_oReadingOrderTypes ->
                    readingOrder.value = type
                    // The local state is set first, so the selected button changes at once; the
                    // editor is then told the new order.
                    callJs("asc_setCellReadingOrder", type)
                }
            },
        )
    }
}
