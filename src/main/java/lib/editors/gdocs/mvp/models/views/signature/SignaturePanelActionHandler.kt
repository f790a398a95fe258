package lib.editors.gdocs.mvp.models.views.signature

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for handling signature panel state and actions.
 *
 * @param T The type of the panel state.
 */
interface SignaturePanelActionHandler<T : Any> {

    /**
     * A StateFlow always holds a value, so new collectors get the latest state at once.
     */
    val panelState: StateFlow<T>

    /**
     * Handles an incoming action and updates the state accordingly.
     *
     * @param action The action to be handled.
     */
    fun handleAction(action: SignaturePanelAction)
}
