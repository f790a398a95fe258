/*
 * Builds the body of the signature creation screen as a composable lambda with a BoxScope
 * receiver. When it runs, it reads the current pager state and obtains the draw, image and font
 * view models from the composition's ViewModelStoreOwner and Koin scope. It then passes them, with
 * the state, to CreateSignatureContent, and routes tab clicks back to setCurrentTab on the create
 * view model.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import androidx.compose.foundation.layout.BoxScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import lib.editors.gdocs.mvp.models.views.signature.BaseSignatureCoordinator
import lib.editors.gdocs.mvvm.signature.SignatureCreateViewModel
import lib.editors.gdocs.mvvm.signature.SignatureDrawViewModel
import lib.editors.gdocs.mvvm.signature.SignatureFontViewModel
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import lib.editors.gdocs.mvvm.signature.SignaturePagerState
import org.koin.core.parameter.parametersOf

/**
 * The returned lambda must run inside a composition that provides LocalViewModelStoreOwner;
 * otherwise the first lookup throws IllegalStateException. The state value is read inside the
 * lambda rather than when the lambda is built, so Compose records the read and re-runs the body
 * when the pager state changes. All three view models come from the same owner's store and the
 * same current Koin scope, with no key, and the owner is looked up again for each one.
 */
internal fun createSignatureContentScaffold(
    vm: SignatureCreateViewModel,
    stateDelegate: State<SignaturePagerState>,
    coordinator: BaseSignatureCoordinator
): @Composable BoxScope.() -> Unit = {
    val state = stateDelegate.value

    // Each view model is resolved from Koin with the coordinator as its parameter
    val drawOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val drawExtras = defaultExtras(drawOwner)
    val drawScope = currentKoinScope()
    val draw = resolveViewModel(
        SignatureDrawViewModel::class, drawOwner.viewModelStore, null, drawExtras, null, drawScope
    ) { parametersOf(coordinator) }

    val imageOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val imageExtras = defaultExtras(imageOwner)
    val imageScope = currentKoinScope()
    val image = resolveViewModel(
        SignatureImageViewModel::class, imageOwner.viewModelStore, null, imageExtras, null, imageScope
    ) { parametersOf(coordinator) }

    val fontOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val fontExtras = defaultExtras(fontOwner)
    val fontScope = currentKoinScope()
    val font = resolveViewModel(
        SignatureFontViewModel::class, fontOwner.viewModelStore, null, fontExtras, null, fontScope
    ) { parametersOf(coordinator) }

    CreateSignatureContent(
        state = state,
        draw = draw,
        image = image,
        font = font,
        onTabClick = vm::setCurrentTab
    )
}
