/*
 * Two user commands for the hyperlink dialog: insert or remove.
 */
package lib.editors.gcells.mvvm

sealed class LinkEvent {
    object InsertLink : LinkEvent()
    object RemoveLink : LinkEvent()
}
