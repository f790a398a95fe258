/*
 * Renders the editor for whichever form field the FormsViewModel reports, plus loading and error
 * dialogs driven by its effect flow. State and effect are collected as Compose state, so each
 * change recomposes FormView and re-runs both when blocks. User actions go back only as FormsEvent
 * objects sent to obtainEvent, each carrying the field's internalId or an empty string when it is
 * null. On tablets an anchor rectangle from the view model positions the popups; on phones it is
 * null.
 */
@file:JvmName("FillFormViewKt")

package lib.editors.gdocs.ui.views.forms

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.mvvm.FormsEffect
import lib.editors.gdocs.mvvm.FormsEvent
import lib.editors.gdocs.mvvm.FormsViewModel
import org.koin.androidx.compose.koinViewModel
import res.R as MainRes
import app.ui.textButton
import app.util.DeviceUtils

@Composable
fun FormView() {
    val viewModel: FormsViewModel = koinViewModel()

    val activity = LocalContext.current as AppCompatActivity // Получаем контекст Compose

    val isTablet = remember { DeviceUtils.isTablet(activity) }

    val state by viewModel.state.collectAsState()
    val effect by viewModel.effect.collectAsState()

    // Holds ids of date fields whose picker is open. The picker is shown imperatively during
    // composition, so without this set every recomposition would open another dialog for the same
    // field.
    val dateDialogDismissedIds = remember { mutableSetOf<String>() }

    // Recomputed when the requested orientation or the state object changes, so the anchor follows
    // rotation and field switches.
    val rect = remember(
        activity.requestedOrientation, state
    ) {
        if (isTablet) {
            viewModel.getCoordinateRect()
        } else {
            null
        }
    }

    // A null uri means the pick was cancelled, and then no event is sent.
    val getImage = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            viewModel.obtainEvent(
                FormsEvent.Image(
                    id = state.formFieldType?.data?.internalId ?: "",
                    imageUri = uri
                )
            )
        }
    }

    when (effect) {
        FormsEffect.None -> {}
        FormsEffect.Loading -> {
            LoadingDialog()
        }

        is FormsEffect.Error -> {
            // Tapping outside does nothing, so the dialog stays until OK sends ResetEffect.
            AlertDialog(
                onDismissRequest = { },
                confirmButton = {
                    textButton(
                        title = stringResource(MainRes.string.ok),
                        onClick = {
                            viewModel.obtainEvent(FormsEvent.ResetEffect)
                        }
                    )
                },
                title = {
                    Text((effect as FormsEffect.Error).message)
                }
            )
        }
    }

    val formFieldType = state.formFieldType

    when (formFieldType) {
        // No active field, so the view asks the view model to close; this runs on each composition
        // that sees NoneField.
        FormFieldType.NoneField -> {
            viewModel.obtainEvent(FormsEvent.Close)
        }

        is FormFieldType.None -> {
            TextSnackBar(formFieldType.data.textFormPr?.maxCharacters)
        }

        is FormFieldType.ComboBox -> {
            // Fallback order is the text entered this session, then the view model's list value,
            // then the selected combo box text; with no entered text and no list value, the
            // selected item's text is shown.
            val selectedStr = state.currentText
                ?: viewModel.getCurrentListValue()
                ?: viewModel.getSelectedComboBoxText()

            val comboBoxes = formFieldType.data.comboBoxPr?.items?.map { it.displayText }
                ?: emptyList()

            // Unlike drop-down lists, combo boxes also accept free text, which is sent as
            // SetCustomValue rather than SetValue.
            FormsChooseOptionsScreen(items = comboBoxes,
                currentValue = selectedStr,
                coordManager = rect,
                onCustomInput = {
                    DeviceUtils.showTextInput(
                        activity = activity,
                        title = activity.getString(R.string.forms_enter_option_title),
                        hintText = formFieldType.data.placeholderText,
                        onConfirm = {
                            viewModel.obtainEvent(
                                FormsEvent.SetCustomValue(
                                    value = it,
                                    id = formFieldType.data.internalId ?: ""
                                )
                            )
                        }
                    )
                },
                onSelect = {
                    viewModel.obtainEvent(
                        FormsEvent.SetValue(
                            value = it,
                            id = formFieldType.data.internalId ?: ""
                        )
                    )
                },
                onDismiss = { viewModel.obtainEvent(FormsEvent.Close ) })
        }

        is FormFieldType.DropDownList -> {
            val dropDownLists = formFieldType.data.dropDownListPr?.items?.map { it.displayText }
                ?: emptyList()
            FormsChooseOptionsScreen(items = dropDownLists,
                currentValue = state.currentText ?: viewModel.getCurrentListValue(),
                coordManager = rect,
                onSelect = {
                    viewModel.obtainEvent(
                        FormsEvent.SetValue(it, formFieldType.data.internalId ?: ""),
                    )
                },
                onDismiss = { viewModel.obtainEvent(FormsEvent.Close) })
        }

        is FormFieldType.Picture -> {
            // Signature picture fields render nothing here. Clearing sends ClearImage before
            // Close, so the image is removed before the editor closes.
            if (!formFieldType.isSignature) {
                FormsImageItem(
                    coordinates = rect,
                    pickImage = {
                        getImage.launch("image/*")
                    },
                    urlClick = { url ->
                        viewModel.obtainEvent(FormsEvent.Image(formFieldType.data.internalId ?: "", imageUrl = url))
                    },
                    clearImage = {
                        viewModel.obtainEvent(FormsEvent.ClearImage(formFieldType.data.internalId ?: ""))
                        viewModel.obtainEvent(FormsEvent.Close)
                    },
                    onCloseClick = { viewModel.obtainEvent(FormsEvent.Close) }
                )
        }
        }

        is FormFieldType.CheckBox -> LaunchedEffect(formFieldType) {
            // Keyed on the field, so the toggle is sent once per field value and not on every
            // recomposition. It sends the inverse of the checked flag, and a null flag counts as
            // unchecked, so the box becomes checked.
            viewModel.obtainEvent(FormsEvent.CheckBox(formFieldType.data.internalId ?: "", formFieldType.data.checkBoxPr?.checked != true))
        }

        is FormFieldType.DateTime -> {
            // The id is added before the picker opens and removed on close or confirm, so the same
            // field can open a picker again later.
            if (formFieldType.data.internalId !in dateDialogDismissedIds) {
                dateDialogDismissedIds.add(formFieldType.data.internalId ?: "")
                // A missing date format is passed as an empty string. Confirming sends only the
                // Date event, while dismissing sends Close.
                DeviceUtils.showDatePicker(
                    activity = activity,
                    onClose = {
                        viewModel.obtainEvent(FormsEvent.Close)
                        dateDialogDismissedIds.remove(formFieldType.data.internalId ?: "")
                    },
                    dateFormat = formFieldType.data.dateTimePr?.dateFormat ?: "",
                    onConfirm = { date ->
                        viewModel.obtainEvent(
                            FormsEvent.Date(
                                time = date,
                                id = formFieldType.data.internalId ?: ""
                            )
                        )
                        dateDialogDismissedIds.remove(formFieldType.data.internalId ?: "")
                    }
                )
            }
        }

        else -> {}
    }
}


@Composable
fun LoadingDialog() {
    // The dismiss callback and button slot are empty, so the user cannot close this dialog; it
    // goes away only when the effect changes.
    AlertDialog(
        onDismissRequest = {

        },
        modifier = Modifier
            .width(200.dp)
            .height(200.dp),
        buttons = {

        },
        text = {
            CircularProgressIndicator()
        },
        shape = RoundedCornerShape(8.dp)
    )
}
