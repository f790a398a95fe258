package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import lib.editors.gbase.managers.tools.res

/**
 * Иконка вкладки создания подписи.
 *
 * В чем суть: показывает иконку по tab.iconId из ресурсов редактора.
 */
class CreateSignatureTabIcon(
    private val tab: CreateSignatureScreenTab
) {
    @Composable
    fun Content() {
        // contentDescription is null, so screen readers announce no label; res() maps iconId to a
        // drawable id.
        Icon(
            painter = painterResource(
                id = res().getIcon(tab.iconId)
            ),
            contentDescription = null
        )
    }
}
