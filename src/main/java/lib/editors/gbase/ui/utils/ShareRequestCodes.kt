package lib.editors.gbase.ui.utils

/** Request codes of the share chooser started with startActivityForResult. */
object ShareRequestCodes {
    const val SHARE = 1001
}
