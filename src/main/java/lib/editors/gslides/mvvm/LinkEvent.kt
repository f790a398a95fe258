/*
 * Two fixed events, one to insert a link and one to remove it.
 */
package lib.editors.gslides.mvvm

sealed class LinkEvent {

    object InsertLink:LinkEvent()
    object RemoveLink:LinkEvent()
}
