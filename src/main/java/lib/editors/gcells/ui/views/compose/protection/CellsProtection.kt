/*
 * Builds the spreadsheet protection screen, with an entry for encrypting the file, a protect or
 * unprotect item for the workbook and for the sheet, and a list of lock options. All protection
 * data comes in through CellsProtectionState, and every action goes back out through the
 * callbacks. The only state the screen keeps is two local flags that decide whether a password
 * dialog is shown. To unprotect, a password-protected workbook or sheet opens UnprotectDialog with
 * the same unprotect callback and snackbar; otherwise the callback is called at once with a null
 * password.
 */
package lib.editors.gcells.ui.views.compose.protection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.types.CWorkbookProtection
import lib.editors.gcells.mvvm.CellsProtectionState
import lib.editors.gcells.mvvm.SheetLockEvent
import lib.editors.gcells.ui.fragments.cells.editor.UnprotectDialog
import app.ui.AppScaffold
import app.ui.MenuItem
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.TitleBar
import app.ui.TitledItem
import app.ui.stepperTitle
import org.koin.compose.getKoin

/**
 * unprotectWorkbook and unprotectSheet take a password, or null when none is needed, and return a
 * Boolean. showSnackbar takes a string resource id.
 */
@Composable
fun CellsProtectionScreen(
    protectionState: CellsProtectionState,
    onBack: () -> Unit,
    onEncryptFile: () -> Unit,
    onProtectWorkbook: () -> Unit,
    onProtectSheet: () -> Unit,
    unprotectWorkbook: (password: String?) -> Boolean,
    unprotectSheet: (password: String?) -> Boolean,
    setEnableOption: (SheetLockEvent) -> Unit,
    showSnackbar: (messageRes: Int) -> Unit
) {
    // remember keeps these flags across recompositions. They belong to this composition only, so
    // they start again at false whenever the screen is composed anew.
    val showUnprotectWorkbookDialog = remember { mutableStateOf(false) }
    val showUnprotectSheetDialog = remember { mutableStateOf(false) }
    AppScaffold(
        topBar = {
            TitleBar(
                titleRes = R.string.context_protection_title,
                onBack = onBack
            )
        }
    ) {
        NestedColumn {
            // File Protection
            val resources: EditorResources = getKoin().get()
            TitledItem(
                title = R.string.context_protection_encrpyt_file,
                icon = resources.getIcon("ic_protection_lock"),
                onClick = onEncryptFile
            )

            stepperTitle(R.string.context_protection_header_protect)

            // workbook protection
            if (protectionState.isProtectedWorkbook) {
                // Only isPassword == true opens the dialog. A null or false isPassword both take
                // the direct path with a null password.
                MenuItem(
                    title = stringResource(R.string.context_protection_unprotect_document),
                    icon = res().getIcon("ic_workbook_protection"),
                    onClick = {
                        if (protectionState.workbookProtection.isPassword == true)
                            showUnprotectWorkbookDialog.value = true
                        else {
                            unprotectWorkbook(null)
                            showSnackbar(R.string.context_protection_turn_off)
                        }
                    }
                )
            } else {
                TitledItem(
                    title = R.string.context_protection_protect_workbook,
                    icon = res().getIcon("ic_workbook_protection"),
                    onClick = onProtectWorkbook
                )
            }

            // sheet protection
            if (protectionState.isProtectedSheet) {
                // show snackbar with message
                MenuItem(
                    title = stringResource(R.string.context_protection_unprotect_document),
                    icon = res().getIcon("ic_sheet_protection"),
                    onClick = {
                        if (protectionState.sheetProtection.isPassword == true)
                            showUnprotectSheetDialog.value = true
                        else {
                            // The message comes from the Boolean returned by unprotectSheet(null):
                            // true shows context_protection_turn_off and false shows
                            // context_protection_turn_off_failed.
                            showSnackbar(
                                if (unprotectSheet(null)) R.string.context_protection_turn_off
                                else R.string.context_protection_turn_off_failed
                            )
                        }
                    }
                )
            } else {
                TitledItem(
                    title = R.string.context_protection_protect_sheet,
                    icon = res().getIcon("ic_sheet_protection"),
                    onClick = onProtectSheet
                )
            }

            // Option List
            ProtectionOptionList(protectionState, setEnableOption)
        }
        // The dialogs are drawn after NestedColumn inside the scaffold content. Each one stays
        // visible while its flag is true, and the dismiss lambda passed to it sets the flag back
        // to false.
        if (showUnprotectWorkbookDialog.value) {
            UnprotectDialog(
                title = R.string.context_protection_unprotect_workbook,
                unprotectWorkbook,
                { showUnprotectWorkbookDialog.value = false },
                showSnackbar
            )
        }
        if (showUnprotectSheetDialog.value) {
            UnprotectDialog(
                title = R.string.context_protection_unprotect_sheet,
                unprotectSheet,
                { showUnprotectSheetDialog.value = false },
                showSnackbar
            )
        }
    }
}

@Composable
@Preview
private fun CellsProtectionScreenPreview() {
    PreviewScope {
        // The preview renders the protected-workbook branch next to an unprotected sheet. Its
        // callbacks do nothing, and both unprotect callbacks report true.
        CellsProtectionScreen(
            protectionState = CellsProtectionState(
                isProtectedWorkbook = true,
                isProtectedSheet = false,
                workbookProtection = CWorkbookProtection(lockStructure = true)
            ),
            onBack = {},
            onEncryptFile = {},
            onProtectWorkbook = {},
            onProtectSheet = {},
            unprotectWorkbook = { true },
            unprotectSheet = { true },
            setEnableOption = {},
            showSnackbar = {}
        )
    }
}

/**
 * Reads the state without changing it. Each button click sends one SheetLockEvent, and the caller
 * decides how the state changes.
 */
@Composable
private fun ProtectionOptionList(
    state: CellsProtectionState,
    setEnableOption: (SheetLockEvent) -> Unit
) {
    val protectedSheet = state.isProtectedSheet
    // shape and text options stay editable unless the sheet protection locks objects
    val sheetObjectsEditable = !(protectedSheet && state.sheetProtection.objects == true)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stepperTitle(R.string.dialog_search_title)
        // Locked cell and hidden formulas can be toggled only while the sheet is unprotected. A
        // null value disables its button and shows it unselected, because selected requires ==
        // true.
        ResourceLabeledButton(
            R.string.context_protection_locked_cell,
            selected = state.lockedCell == true,
            enabled = !state.isProtectedSheet && state.lockedCell != null,
            onClick = { setEnableOption(SheetLockEvent.LockedCellEvent) }
        )
        ResourceLabeledButton(
            R.string.context_protection_hidden_formulas,
            selected = state.hiddenFormulas == true,
            enabled = !state.isProtectedSheet && state.hiddenFormulas != null,
            onClick = { setEnableOption(SheetLockEvent.HiddenFormulasEvent) }
        )
        // Shape and text locks follow sheetObjectsEditable rather than isProtectedSheet. They
        // therefore stay enabled on a protected sheet as long as its protection does not lock
        // objects.
        ResourceLabeledButton(
            R.string.context_protection_shape_locked,
            selected = state.shapeLocked == true,
            enabled = sheetObjectsEditable && state.shapeLocked != null,
            onClick = { setEnableOption(SheetLockEvent.ShapeLockedEvent) }
        )
        ResourceLabeledButton(
            R.string.context_protection_lock_text,
            selected = state.lockText == true,
            enabled = sheetObjectsEditable && state.lockText != null,
            onClick = { setEnableOption(SheetLockEvent.LockTextEvent) }
        )
    }
}
