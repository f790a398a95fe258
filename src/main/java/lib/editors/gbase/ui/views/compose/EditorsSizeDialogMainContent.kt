/*
 * Lays out the size dialog body as a column: a row holding the width and height text fields, an
 * optional lock-aspect-ratio row, and the unit dropdown. The field texts, their error messages and
 * the lock flag all live in MutableState objects owned by the caller, so anything else built from
 * those same states sees what was typed here. Submitting from the height field runs accept and
 * writes its width and height errors back into the error states. A size that accept passes on goes
 * to onAccept, and the dialog then closes through onCancel.
 */
package lib.editors.gbase.ui.views.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.EditorsSizeDialogTextField
import app.ui.SuffixVisualTransformation as SuffixTransformation
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import theme.textColor

/**
 * Composable that renders the dialog's main content block: width/height
 * inputs, the lock-aspect-ratio checkbox, and the [MeasureUnitItem] dropdown.
 *
 * The keyboard "Done" action of the height field validates the entered size
 * the same way as the OK button.
 *
 * The lock-aspect-ratio checkbox is rendered only when
 * [lockAspectRatioVisible] is `true`. While the aspect ratio is locked, both
 * fields edit [aspectSizeState].
 */
internal class EditorsSizeDialogMainContent(
    private val lockAspectRatioVisible: Boolean,
    private val measureUnit: MeasureUnit,
    private val onMeasureUnitChange: (MeasureUnit) -> Unit,
    private val aspectSizeState: MutableState<String>,
    private val widthState: MutableState<String>,
    private val context: Context,
    private val focusManager: FocusManager,
    private val errorWidthState: MutableState<String?>,
    private val heightState: MutableState<String>,
    private val errorHeightState: MutableState<String?>,
    private val lockAspectState: MutableState<Boolean>,
    private val minWidth: Double,
    private val maxWidth: Double,
    private val minHeight: Double,
    private val maxHeight: Double,
    private val onAccept: (Double, Double) -> Unit,
    private val onCancel: () -> Unit,
) {

    /**
     * lockAspectState.value is read during composition, so toggling it swaps which state objects
     * the fields are bound to; text typed while locked stays in aspectSizeState and leaves
     * widthState and heightState untouched.
     */
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both fields take weight 1f, so they split the row equally with 16 dp between
                // them. The suffix is a space followed by the symbol that measureUnit gives for
                // this context.
                EditorsSizeDialogTextField(
                    modifier = Modifier.weight(1f),
                    value = if (lockAspectState.value) aspectSizeState else widthState,
                    singleLine = true,
                    keyboardType = KeyboardType.Number,
                    suffix = SuffixTransformation(" ${measureUnit.getSymbol(context)}"),
                    labelResId = R.string.settings_common_width,
                    focusManager = focusManager,
                    error = errorWidthState,
                )
                // The lock flag is read again when Done is pressed rather than at composition.
                // With the lock on, a single text such as "50" is passed as both width and height
                // and checked against both the width and the height bounds. Both error states are
                // overwritten on every submit, so a message left from an earlier attempt does not
                // persist.
                EditorsSizeDialogTextField(
                    modifier = Modifier.weight(1f),
                    value = if (lockAspectState.value) aspectSizeState else heightState,
                    singleLine = true,
                    keyboardType = KeyboardType.Number,
                    suffix = SuffixTransformation(" ${measureUnit.getSymbol(context)}"),
                    labelResId = R.string.settings_common_height,
                    focusManager = focusManager,
                    error = errorHeightState,
                    onDone = {
                        val state = accept(
                            context,
                            measureUnit,
                            if (lockAspectState.value) aspectSizeState.value else widthState.value,
                            if (lockAspectState.value) aspectSizeState.value else heightState.value,
                            minWidth,
                            maxWidth,
                            minHeight,
                            maxHeight,
                        ) { width, height ->
                            onAccept(width, height)
                            // onAccept runs before onCancel, so the caller receives the size
                            // before the dialog is dismissed.
                            onCancel()
                        }
                        errorWidthState.value = state.errorWidth
                        errorHeightState.value = state.errorHeight
                    },
                )
            }

            // When the row is hidden, lockAspectState keeps its current value and still decides
            // which states the fields edit; only the control for changing it is gone.
            if (lockAspectRatioVisible) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.settings_size_lock_aspect_ratio),
                        color = MaterialTheme.colors.textColor(),
                        style = MaterialTheme.typography.body1,
                    )
                    // The checkbox writes straight to the shared lock state, which recomposes the
                    // fields above with their new bindings.
                    Checkbox(
                        checked = lockAspectState.value,
                        onCheckedChange = {
                            lockAspectState.value = it
                        },
                        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary),
                    )
                }
            }

            // This class holds no unit of its own, so the caller must pass a picked unit back in
            // for the suffixes and validation to follow it.
            MeasureUnitItem(measureUnit, onMeasureUnitChange)
        }
    }
}
