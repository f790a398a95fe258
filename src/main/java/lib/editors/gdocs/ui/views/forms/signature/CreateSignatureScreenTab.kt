/*
 * Defines the three signature tabs, each with a pager index and an icon name.
 */
package lib.editors.gdocs.ui.views.forms.signature

enum class CreateSignatureScreenTab(val index: Int, val iconId: String) {
    Image(0, "ic_add_pager_image"),
    Draw(1, "ic_draw"),
    Font(2, "ic_keyboard")
}
