/*
 * Builds the dark-theme preview of the signature creation screen by passing CreateSignatureContent
 * a new pager state and newly built draw, image and font view models. Each view model gets its own
 * BaseSignatureCoordinator, so the three share no coordinator instance. The Context argument
 * reaches only ResourcesProvider and FontPathResolver.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.runtime.Composable
import android.content.Context
import lib.editors.gbase.managers.tools.FontPathResolver
import lib.editors.gbase.rx.SystemFontsSubject
import lib.editors.gdocs.managers.tools.BaseImageBackgroundRemover
import lib.editors.gdocs.mvp.models.views.signature.BaseSignatureCoordinator
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import lib.editors.gdocs.mvvm.signature.SignaturePagerState
import app.files.ResourcesProvider

/**
 * Контент превью создания подписи в темной теме.
 *
 * В чем суть: передает экрану CreateSignatureContent экземпляры всех трех VM
 * и пустой обработчик смены вкладки.
 */
@Composable
fun CreateSignaturePreviewDarkContent(context: Context) {
    // setCurrentTab is an empty lambda, so tab clicks in this preview leave the pager state
    // unchanged.
    CreateSignatureContent(
        signaturePagerState = SignaturePagerState(),
        drawVM = SignatureDrawViewModel(BaseSignatureCoordinator()),
        imageVM = SignatureImageViewModel(
            ResourcesProvider(context),
            BaseSignatureCoordinator(),
            BaseImageBackgroundRemover()
        ),
        fontVM = SignatureFontViewModel(
            BaseSignatureCoordinator(),
            SystemFontsSubject(),
            FontPathResolver(context)
        ),
        setCurrentTab = { }
    )
}
