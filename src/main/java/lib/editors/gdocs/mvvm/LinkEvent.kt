/*
 * Argument-free actions LinkSettingsViewModel handles: insert the entered link or remove it.
 */
package lib.editors.gdocs.mvvm

sealed class LinkEvent {

    object InsertLink : LinkEvent()

    object RemoveLink : LinkEvent()
}
