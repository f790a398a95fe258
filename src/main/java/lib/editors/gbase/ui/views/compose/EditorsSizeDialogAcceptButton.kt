package lib.editors.gbase.ui.views.compose

import android.content.Context
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit

/**
 * Internal lambda object used as the OK button of the size dialog.
 *
 * On click the entered size is validated with [accept]. A valid size is passed
 * to [onAccept] and the dialog is closed through [onCancel]; the resulting
 * width and height errors are stored in their states.
 *
 * While the aspect ratio is locked, both dimensions are taken from
 * [aspectSizeState]. All states are read when the button is clicked.
 */
internal class EditorsSizeDialogAcceptButton(
    private val context: Context,
    private val measureUnit: MeasureUnit,
    private val aspectSizeState: MutableState<String>,
    private val widthState: MutableState<String>,
    private val heightState: MutableState<String>,
    private val minWidth: Double,
    private val maxWidth: Double,
    private val minHeight: Double,
    private val maxHeight: Double,
    private val errorWidthState: MutableState<String?>,
    private val errorHeightState: MutableState<String?>,
    private val lockAspectState: MutableState<Boolean>,
    private val onAccept: (Double, Double) -> Unit,
    private val onCancel: () -> Unit,
) {

    @Composable
    fun Content() {
        // States are read inside onClick, not during composition, so the click uses whatever the
        // fields hold at that moment. When locked, width and height are the same string, e.g. "5"
        // gives "5" for both.
        Button(
            onClick = {
                val userWidth = if (lockAspectState.value) aspectSizeState.value else widthState.value
                val userHeight = if (lockAspectState.value) aspectSizeState.value else heightState.value
                accept(
                    context,
                    measureUnit,
                    userWidth,
                    userHeight,
                    minWidth,
                    maxWidth,
                    minHeight,
                    maxHeight,
                ) { mmWidth, mmHeight ->
                    onAccept(mmWidth, mmHeight)
                    // onCancel runs only after onAccept has received the size, so the dialog
                    // closes once the caller has the values and not before.
                    onCancel()
                }.also {
                    // Every click overwrites both error states with this validation's result, so
                    // messages from an earlier attempt are replaced rather than kept.
                    errorWidthState.value = it.errorWidth
                    errorHeightState.value = it.errorHeight
                }
            },
        ) {
            Text(text = stringResource(R.string.ok))
        }
    }
}
