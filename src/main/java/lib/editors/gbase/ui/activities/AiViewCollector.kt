/*
 * Collects AI state and shows or hides the activity's AI view. An enabled state makes the view
 * visible and sets its Compose content to a prompt input. A null or disabled state hides it.
 */
package lib.editors.gbase.ui.activities

import android.graphics.Rect
import android.view.View

import kotlinx.coroutines.flow.FlowCollector

import lib.editors.gbase.ai.ui.AiProviderSelectionFragment
import lib.editors.gbase.ai.ui.components.AIPromptInputView
import lib.editors.gbase.rx.AiState

internal class AiViewCollector(
    private val activity: BaseEditorsActivity
) : FlowCollector<AiState?> {
    override suspend fun emit(state: AiState?) {
        if (state != null && state.enabled) {
            activity.aiView?.visibility = View.VISIBLE
            activity.aiView?.setContent {
                AIPromptInputView(
                    visible = state.enabled,
                    editorType = activity.editorType,
                    onOpenProviderSelection = {
                        activity.showDialog(AiProviderSelectionFragment(), null as Rect?)
                    }
                )
            }
        } else {
            // Hiding leaves the previously set content in place, since setContent is only called
            // in the enabled branch.
            activity.aiView?.visibility = View.GONE
        }
    }
}
