/*
 * Callback for reporting a new bottom sheet height to the implementer.
 */
package lib.editors.gbase.ui.activities

interface BottomSheetHeightListener {
    fun onBottomSheetHeightChanged(height: Int)
}
