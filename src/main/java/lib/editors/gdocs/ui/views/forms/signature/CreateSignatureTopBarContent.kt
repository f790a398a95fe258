/*
 * Builds the signature creation top bar as a composable lambda. Its back or close button calls
 * onBack, and its save action comes from saveSignatureAction(vm).
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.signature.SignatureCreateViewModel
import lib.editors.gdocs.mvvm.signature.SignaturePagerState
import resources.TopBarActions
import app.ui.AppTopBar
import app.ui.SaveButton

/**
 * Save is enabled only when the pager state is not loading and canSave is true. Both values are
 * read inside the lambda, so a change in either recomposes the button.
 */
internal fun createSignatureTopBarContent(
    isClose: Boolean,
    onBack: () -> Unit,
    vm: SignatureCreateViewModel,
    stateDelegate: State<SignaturePagerState>
): @Composable () -> Unit = {
    AppTopBar(
        titleRes = R.string.forms_new_signature,
        isClose = isClose,
        onBackClick = onBack,
        actions = {
            SaveButton(
                TopBarActions.save,
                enabled = !stateDelegate.value.isLoading && stateDelegate.value.canSave,
                onClick = saveSignatureAction(vm)
            )
        }
    )
}
