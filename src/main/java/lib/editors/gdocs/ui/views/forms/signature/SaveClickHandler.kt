package lib.editors.gdocs.ui.views.forms.signature

import lib.editors.gdocs.mvvm.signature.SignatureCreateViewModel

/**
 * Callback-обработчик кнопки Save в подписи.
 *
 * В чем суть: вызывает SignatureCreateViewModel.onSaveClick.
 */
internal class SaveClickHandler(
    private val viewModel: SignatureCreateViewModel
) : () -> Unit {
    /**
     * Expression body: onSaveClick must return Unit to satisfy the () -> Unit type.
     */
    override fun invoke() = viewModel.onSaveClick()
}
