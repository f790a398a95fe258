/*
 * Maps editor event kinds to integer codes exposed through type.
 */
package lib.editors.base.data.constants

enum class DEEvents(val type: Int) {
    DEContentControlShow(26001),
    DEContentControlHide(26002),
    DEInsertImage(26003),
    DEInsertImageUrl(26004)
}
