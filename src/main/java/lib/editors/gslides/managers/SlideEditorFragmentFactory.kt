/*
 * Chooses the property fragments the slide editor shows for the current selection. fragmentList
 * reads the stack and text property subjects each time it is accessed and builds a new list.
 * getProperty returns the one extra fragment this editor supports for a named property.
 */
package lib.editors.gslides.managers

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
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gslides.ui.fragments.slides.editors.shape.TableAlignFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideSettingsFragment
import lib.editors.gslides.ui.fragments.slides.editors.table.TablePropertiesFragment

class SlideEditorFragmentFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    imageSubject: ImagePropertySubject
) : StackObjectFragmentFactory(stackSubject, textPropertySubject, imageSubject) {

    override val fragmentList: List<BasePropertyFragment<*>> get() {
        val items: MutableList<BasePropertyFragment<*>> = mutableListOf()

        // A chart in the stack short-circuits the rest: the result is only the chart settings
        // fragment, even if text, shapes or the slide are also selected.
        if (stackSubject.contains(StackObject.CHART)) {
            return items.apply {
                add(ChartSettingsFragment.newInstance())
            }
        }
        if (stackSubject.contains(StackObject.PARAGRAPH) && textPropertySubject.current != null) {
            items.add(TextSettingsFragment.newInstance())
        }
        // After the optional text fragment, fragments follow the stack's order, one per matching
        // entry, so a repeated entry yields a repeated fragment; a null stack leaves only the text
        // fragment, if any. For example, a stack of SLIDE, SHAPE, PARAGRAPH with a current text
        // property gives text, slide, then shape settings.
        stackSubject.current?.forEach {
            when (it) {
                StackObject.IMAGE -> items.add(PropertyImageFragment.newInstance())
                StackObject.SHAPE -> items.add(PropertyShapeFragment.newInstance())
                StackObject.TABLE -> items.add(TablePropertiesFragment.newInstance())
                StackObject.SLIDE -> items.add(SlideSettingsFragment.newInstance())
                else -> Unit
            }
        }
        return items
    }

    override fun getProperty(property: Property): BasePropertyFragment<*> {
        return when (property) {
            // Only ShapeAlign is supported, and it returns the table align fragment; every other
            // property throws IllegalArgumentException, so callers must ask for ShapeAlign only.
            Property.ShapeAlign ->TableAlignFragment.newInstance()
            else -> throw IllegalArgumentException("There is no ${property::class.simpleName} property in the slide editor")
        }
    }
}
