/*
 * Bound function that returns the activity's bottom view, read again at each invoke and possibly
 * null.
 */
package lib.editors.gbase.ui.activities

import android.widget.FrameLayout

internal class BottomViewFunction(private val receiver: BaseEditorsActivity) : () -> FrameLayout? {
    override fun invoke(): FrameLayout? = receiver.bottomView
}
