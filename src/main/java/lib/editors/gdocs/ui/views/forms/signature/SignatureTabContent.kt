/*
 * Renders one pager page of the signature screen by matching the page index against
 * CreateSignatureScreenTab indices and showing the draw, font or image tab with its view model.
 * The keyboard controller and focus manager reach only the font tab. The scope and sheet state
 * serve only the image tab callback, which closes the bottom sheet.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Контент HorizontalPager для создания подписи.
 *
 * В чем суть: по выбранной вкладке показывает DrawTab, FontTab или ImageTab.
 * Колбэк ImageTab скрывает bottom sheet.
 */
class SignatureTabContent(
    private val drawVM: SignatureDrawViewModel,
    private val fontVM: SignatureFontViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val imageVM: SignatureImageViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Opts into the experimental Material API that ModalBottomSheetState belongs to.
     */
    @ExperimentalMaterialApi
    @Composable
    fun PagerScope.Content(
        page: Int,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // A page index that matches no tab index leaves the Box empty.
            when (page) {
                CreateSignatureScreenTab.Draw.index -> DrawTab(drawVM)
                CreateSignatureScreenTab.Font.index -> FontTab(fontVM, keyboardController, focusManager)
                // hide() is a suspend call, so the plain callback launches it in scope instead of
                // calling it directly.
                CreateSignatureScreenTab.Image.index -> ImageTab(imageVM) {
                    scope.launch {
                        sheetState.hide()
                    }
                }
            }
        }
    }
}
