/*
 * Events that ActionsHandler emits for an action's start, an error and its end.
 */
package lib.editors.gbase.managers.tools

sealed class ActionEvent {
    class Begin(val message: Int) : ActionEvent()
    class Error(val message: Int, val errorCode: Int? = null) : ActionEvent()
    class End(val id: Int) : ActionEvent()
}
