/*
 * Compose and dialog helpers for filling in form fields. FormsScaffold wraps a panel either in a
 * popup anchored to a rectangle or in a dialog, and the option list is built on it. A
 * character-limit note and two DeviceUtils extensions, a one-line text dialog and a Material date
 * picker, hand their results back through callbacks.
 */
package lib.editors.gdocs.ui.views.forms

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.ActionIcon
import app.ui.AppSelectItem
import app.ui.TopBar
import app.util.DeviceUtils
import com.google.android.material.datepicker.MaterialDatePicker
import lib.editors.base.data.Rect
import lib.editors.gbase.managers.tools.res
import lib.editors.gdocs.R

/** A form field panel: a popup under [rect] (tablets), else a dialog. */
@Composable
fun FormsScaffold(
    rect: Rect?,
    onDismiss: () -> Unit,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val panel = @Composable {
        Surface(elevation = 8.dp, shape = MaterialTheme.shapes.medium) {
            // Anchored panels get a fixed width of 320 dp; in a dialog the panel takes the full
            // width the dialog allows.
            Column(modifier = if (rect != null) Modifier.width(320.dp) else Modifier.fillMaxWidth()) {
                topBar()
                content()
            }
        }
    }
    if (rect != null) {
        // The offset places the popup's corner at the rectangle's left and bottom, in pixels
        // relative to the parent layout. focusable = true lets the popup receive key events such
        // as back.
        Popup(
            offset = IntOffset(rect.left, rect.bottom),
            onDismissRequest = onDismiss,
            properties = PopupProperties(focusable = true)
        ) { panel() }
    } else {
        Dialog(onDismissRequest = onDismiss) { panel() }
    }
}

/** The items of a list field; the current one is marked. [onCustomInput] adds an entry for typing a value. */
@Composable
fun FormsChooseOptionsScreen(
    items: List<String>,
    currentValue: String?,
    coordManager: Rect?,
    onCustomInput: (() -> Unit)? = null,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    FormsScaffold(
        rect = coordManager,
        onDismiss = onDismiss,
        topBar = {
            TopBar(
                title = R.string.forms_choose_option_title,
                actions = { ActionIcon(icon = res().getIcon("ic_close"), onClick = onDismiss) }
            )
        }
    ) {
        LazyColumn {
            // An item is marked when it equals currentValue exactly. A null currentValue marks
            // none, and duplicate strings are all marked.
            items(items) { item ->
                AppSelectItem(title = item, isSelected = item == currentValue) { onSelect(item) }
            }
            // The typing entry comes last and is never marked; it is left out when no callback is
            // given.
            if (onCustomInput != null) {
                item {
                    AppSelectItem(titleRes = R.string.forms_enter_option_title, isSelected = false, onClick = onCustomInput)
                }
            }
        }
    }
}

/** A note on the character limit of a text field; nothing when there is none. */
@Composable
fun TextSnackBar(maxCharacters: Int?) {
    // A null, zero or negative limit draws nothing.
    if (maxCharacters == null || maxCharacters <= 0) return
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.BottomCenter) {
        // The background and the text use the theme's onSurface and surface colours, the reverse
        // of a normal surface.
        Surface(elevation = 4.dp, shape = MaterialTheme.shapes.small, color = MaterialTheme.colors.onSurface) {
            Text(
                text = stringResource(R.string.forms_max_character, maxCharacters),
                color = MaterialTheme.colors.surface,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}

/** A dialog with one line of text; OK hands the typed text to [onConfirm]. */
fun DeviceUtils.showTextInput(activity: AppCompatActivity, title: String, hintText: String?, onConfirm: (String) -> Unit) {
    // A null hintText leaves the field without a hint.
    val input = EditText(activity).apply { hint = hintText; setSingleLine() }
    // Cancel only closes the dialog. OK runs onConfirm with whatever text was typed, including
    // empty text.
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm(input.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** A date picker titled with the field's format; OK hands the chosen day (UTC milliseconds) to [onConfirm]. */
fun DeviceUtils.showDatePicker(activity: AppCompatActivity, onClose: () -> Unit, dateFormat: String, onConfirm: (String) -> Unit) {
    val picker = MaterialDatePicker.Builder.datePicker().setTitleText(dateFormat).build()
    // The selection arrives as milliseconds and is passed on as its decimal string; dateFormat is
    // used only as the picker's title and never formats it.
    picker.addOnPositiveButtonClickListener { millis -> onConfirm(millis.toString()) }
    // Both the cancel button and a cancel by back or outside tap call onClose; the OK path does
    // not.
    picker.addOnNegativeButtonClickListener { onClose() }
    picker.addOnCancelListener { onClose() }
    picker.show(activity.supportFragmentManager, null)
}
