package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import lib.editors.gdocs.mvvm.signature.SignaturePagerState

/**
 * Строка вкладок экрана создания подписи.
 *
 * В чем суть: для каждой вкладки показывает Tab, выбранный по signaturePagerState.currentTab;
 * клик вызывает setCurrentTab с индексом вкладки.
 */
class SignatureTabRow(
    private val signaturePagerState: SignaturePagerState,
    private val setCurrentTab: (Int) -> Unit
) {
    @Composable
    fun Content() {
        // One Tab per enum entry in declaration order; selection compares tab.index, not the loop
        // position, so indices must match pager pages.
        CreateSignatureScreenTab.entries.forEachIndexed { _, tab ->
            Tab(
                selected = tab.index == signaturePagerState.currentTab,
                onClick = { setCurrentTab(tab.index) },
                icon = { CreateSignatureTabIcon(tab).Content() }
            )
        }
    }
}
