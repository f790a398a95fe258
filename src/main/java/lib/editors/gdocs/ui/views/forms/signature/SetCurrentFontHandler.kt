package lib.editors.gdocs.ui.views.forms.signature

import lib.editors.gbase.mvp.models.Font
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel

/**
 * Callback-обработчик выбора текущего шрифта подписи.
 *
 * В чем суть: передает выбранный шрифт в SignatureFontViewModel.setCurrentFont.
 */
internal class SetCurrentFontHandler(
    private val viewModel: SignatureFontViewModel
) : (Font) -> Unit {
    /**
     * Passed where a (Font) -> Unit lambda is expected; forwards each font unchanged.
     */
    override fun invoke(font: Font) {
        viewModel.setCurrentFont(font)
    }
}
