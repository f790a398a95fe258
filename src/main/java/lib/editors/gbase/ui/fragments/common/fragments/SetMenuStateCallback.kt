package lib.editors.gbase.ui.fragments.common.fragments

/** A settings screen that refreshes its shown state on request. */
interface SetMenuStateCallback {
    fun setState()
}
