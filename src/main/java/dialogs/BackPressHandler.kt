package dialogs

/** A fragment that consumes back presses: true when it handled the press. */
fun interface BackPressHandler {
    fun onBackPressed(): Boolean
}
