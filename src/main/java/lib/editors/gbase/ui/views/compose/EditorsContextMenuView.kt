/*
 * Renders a context menu from the state emitted by an injected ContextMenuSubject, inside a dialog
 * container. Item clicks go to the injected event component, and dismissal goes back to the same
 * subject. Host code sets maxHeight and topPadding to size the layout.
 */
package lib.editors.gbase.ui.views.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.filterNotNull
import lib.editors.gbase.compose.TestableContent
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.rx.ContextMenuState
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.ui.views.EditorsComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import theme.DialogContainer

class EditorsContextMenuView(context: Context, attrs: AttributeSet) : EditorsComposeView(context, attrs), KoinComponent {

    /**
     * Koin resolves both dependencies lazily on first access, which happens during composition.
     */
    internal val contextMenuSubject: ContextMenuSubject<*> by inject()
    internal val contextMenuEventComponent: ContextMenuEventComponent by inject()

    @Composable
    override fun Content() {
        // Null emissions are skipped, so a default ContextMenuState stands in until the first
        // non-null state arrives.
        val state by contextMenuSubject.subject.filterNotNull().collectAsState(initial = ContextMenuState())
        DialogContainer {
            TestableContent {
                EditorsContextMenuLayout(
                    visible = state.visible,
                    items = state.items,
                    bounds = state.position,
                    alignment = state.alignment,
                    topPadding = topPadding,
                    maxHeight = maxHeight,
                    onClick = contextMenuEventComponent::onItemClick,
                    onDismiss = contextMenuSubject::dismiss,
                )
            }
        }
    }

    /**
     * This is a plain field rather than Compose state, so the setter calls invalidate to request a
     * redraw after a change.
     */
    var maxHeight: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    var topPadding: Int = 0
        set(value) {
            field = value
            invalidate()
        }
}
