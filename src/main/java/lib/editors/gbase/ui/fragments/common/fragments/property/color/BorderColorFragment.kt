/*
 * Works from the current shape in the injected ShapeSubject: subscribe marks its border colour in
 * the grid, and colorClick builds a colour stroke from the tapped value. autoClick does nothing,
 * so the automatic entry has no effect here.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.color

import lib.editors.base.data.Stroke
import lib.editors.base.data.StrokeType
import lib.editors.gbase.R
import lib.editors.gbase.rx.ShapeSubject
import org.koin.android.ext.android.inject

/**
 * Colour of the selected shape's border; the width of the current stroke is kept.
 */
class BorderColorFragment : ColorSettingsFragment(R.string.settings_border_color) {

    private val shapeSubject: ShapeSubject by inject()

    override fun autoClick() {}

    override fun colorClick(intColor: Int) {
        // Read before the update so the new stroke keeps the old width; it is null when no shape
        // or stroke is current.
        val width = shapeSubject.current?.stroke?.width
        eventComponent.setShapeProperty {
            stroke = Stroke().apply {
                type = StrokeType.COLOR.type
                // isNoFill is false, so the colour gets alpha 0xFF and is opaque.
                setColor(getArgbColor(intColor, false))
                this.width = width
            }
        }
    }

    override fun subscribe() {
        subscribe(shapeSubject, TAG) { updateView(it.stroke?.getColor()) }
    }

    companion object {
        val TAG: String = BorderColorFragment::class.java.simpleName

        fun newInstance(): BorderColorFragment = BorderColorFragment()
    }
}
