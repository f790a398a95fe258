/*
 * Exposes a nullable callback that its holder can set or clear.
 */
package lib.editors.gbase.ui.interfaces

interface OnBackPressedHandler {
    var callBack: (() -> Unit)?
}
