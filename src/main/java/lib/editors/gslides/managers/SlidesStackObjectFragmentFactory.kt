/*
 * Chooses which property-editing fragments to show for the object types currently on the selection
 * stack, and builds the single extra property fragment the slide editor handles. The list is
 * rebuilt from stackSubject and textPropertySubject every time it is read. A chart on the stack
 * overrides every other object type.
 */
package lib.editors.gslides.managers

import kotlin.collections.ArrayList
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StackSubject.StackObject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChartSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.image.PropertyImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.PropertyShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TablePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gslides.ui.fragments.slides.editors.shape.SlideShapeAlignFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideSettingsFragment

class SlidesStackObjectFragmentFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    imageSubject: ImagePropertySubject
) : StackObjectFragmentFactory(stackSubject, textPropertySubject, imageSubject) {

    /**
     * A custom getter, so each read rebuilds the list with fresh fragment instances.
     */
    override val fragmentList: List<BasePropertyFragment<*>> get() {
        val fragments: MutableList<BasePropertyFragment<*>> = ArrayList()

        // When a chart is present, chart settings are the only fragment returned, even if images
        // or shapes are also on the stack.
        if (stackSubject.contains(StackObject.CHART)) {
            fragments.add(ChartSettingsFragment.newInstance())
        } else {
            // Text settings need both a paragraph on the stack and non-empty text properties.
            if (stackSubject.contains(StackObject.PARAGRAPH) && !textPropertySubject.isNullOrEmpty())
                fragments.add(TextSettingsFragment.newInstance())

            // One fragment per matching entry, in stack order; a null stack yields none, repeated
            // entries yield repeated fragments, and other kinds such as PARAGRAPH are skipped.
            for (`object` in stackSubject.current ?: listOf()) {
                when (`object`) {
                    StackObject.IMAGE -> fragments.add(PropertyImageFragment.newInstance())
                    StackObject.SHAPE -> fragments.add(PropertyShapeFragment.newInstance())
                    StackObject.TABLE -> fragments.add(TablePropertyFragment.newInstance())
                    StackObject.SLIDE -> fragments.add(SlideSettingsFragment.newInstance())
                    else -> {}
                }
            }
        }

        return fragments
    }

    /**
     * Only ShapeAlign is handled; any other property throws IllegalArgumentException naming the
     * property's class.
     */
    override fun getProperty(property: Property): BasePropertyFragment<*> = when (property) {
        Property.ShapeAlign -> SlideShapeAlignFragment.newInstance()
        else -> throw IllegalArgumentException(
            "There is no ${property::class.simpleName} property in the slide editor"
        )
    }
}
