/*
 * Builds preview bitmaps of the table-of-contents style presets and applies a chosen preset to the
 * document. The table-of-contents properties are read once when the view model is created. Both
 * fetchStyles and setStyle work on copies of that snapshot. fetchStyles publishes one (type,
 * bitmap) pair per preset through styles, in the order of typesList.
 */
package lib.editors.gdocs.mvvm

import android.graphics.Bitmap
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.models.types.CTableOfContentsPr

class DocsTOCStyleViewModel : ViewModel() {
    /**
     * Fixed preset order; the published styles list keeps this order because map preserves it and
     * awaitAll returns results in the same order.
     */
    private val typesList = listOf(
        c_oAscTOCStylesType.Simple,
        c_oAscTOCStylesType.Standard,
        c_oAscTOCStylesType.Modern,
        c_oAscTOCStylesType.Classic,
        c_oAscTOCStylesType.Web,
    )

    private val _styles = MutableStateFlow< List<Pair<c_oAscTOCStylesType, Bitmap?>>>(emptyList())
    val styles = _styles.asStateFlow()

    /**
     * Read synchronously once at construction, so setStyle writes back every other setting from
     * this snapshot unchanged.
     */
    private val props: CTableOfContentsPr =
        CTableOfContentsPr.fromCValue(callJsSync("asc_GetTableOfContentsPr"))

    fun fetchStyles(previewSize: DpSize?, screenDensity: Float) {
        viewModelScope.launch(Dispatchers.Main) {
            _styles.value = typesList.map { type ->
                async {
                    // Preview uses outline levels 1..4 and no custom styles
                    val newProps = props.copy(
                        outlineStart = 1,
                        outlineEnd = 4,
                        styles = emptyList(),
                        stylesType = type
                    )
                    val previewX = previewSize?.let { it.width.value }
                    val previewY = previewSize?.let { it.height.value }
                    // Width, height and density are passed as doubles, and a missing previewSize
                    // sends null for width and height; for example, previewSize null with density
                    // 2.0 sends null, null, 2.0.
                    val preview = Native.callFunctionSync("getCustomTocImage", newProps.cValue, *listOf(previewX, previewY, screenDensity).map { it?.let { v -> CValue.fromDouble(v.toDouble()) } ?: CValue.createNull() }.toTypedArray())
                    type to preview.toBitmap()
                }
            }.awaitAll()
        }
    }

    fun setStyle(style: c_oAscTOCStylesType) {
        val newProps = props.copy(stylesType = style)
        Native.callFunction("asc_SetTableOfContentsPr", newProps.cValue)
    }

}
