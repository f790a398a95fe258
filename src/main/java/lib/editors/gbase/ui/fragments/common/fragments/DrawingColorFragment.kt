/*
 * Color picker for drawing. A chosen color is written into the shared DrawSubject, and on
 * subscribe the view shows the subject's current color, or null when there is none. The automatic
 * option is ignored.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import org.koin.android.ext.android.inject

class DrawingColorFragment : ColorSettingsFragment() {

    companion object {
        fun newInstance() = DrawingColorFragment()
    }

    private val drawSubject: DrawSubject by inject()

    override fun autoClick() {
        // no op
    }

    override fun colorClick(intColor: Int) {
        drawSubject.update { it.copy(color = intColor) }
    }

    override fun subscribe() {
        val value = drawSubject.current
        updateView(
            value?.let {
                getArgbColor(it.color, false)
            }
        )
    }

}
