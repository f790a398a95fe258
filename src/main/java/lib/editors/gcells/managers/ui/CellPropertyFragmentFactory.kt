/*
 * Builds the property panels the cell editor shows for the current selection, rereading the
 * selection stack, cell state and sheet-protection locks on every access. A chart selection with
 * shapes unlocked yields only the chart settings panel; otherwise a text panel may come first,
 * followed by one shape panel per SHAPE stack entry. getProperty maps a single named property to
 * its panel.
 */
package lib.editors.gcells.managers.ui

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
import lib.editors.gcells.state.CellStateSubject
import lib.editors.gcells.state.SheetProtectionFlow
import lib.editors.gcells.ui.fragments.cells.editor.color.TabColorFragment
import lib.editors.gcells.ui.fragments.cells.settings.CellTextSettingsFragment

class CellPropertyFragmentFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    imageSubject: ImagePropertySubject,
    private val cellInfoSubject: CellStateSubject,
    private val sheetProtectionSubject: SheetProtectionFlow
) : StackObjectFragmentFactory(
    stackSubject = stackSubject,
    textPropertySubject = textPropertySubject,
    imageSubject = imageSubject
) {

    /**
     * Computed on each read, so every access creates new fragment instances from the current
     * state.
     */
    override val fragmentList: List<BasePropertyFragment<*>> get() {
        val isShapeLocked = sheetProtectionSubject.isShapeLocked
        val isShapeTextLocked = sheetProtectionSubject.isShapeTextLocked
        val fragments = mutableListOf<BasePropertyFragment<*>>()
        // Chart wins outright: for example, a stack holding CHART and SHAPE yields just the chart
        // panel.
        if (isShapeLocked.not() && stackSubject.contains(StackObject.CHART)) {
            fragments += ChartSettingsFragment.newInstance()
            return fragments
        }
        // Text settings need non-empty cell state; for a shape they also need a paragraph in the
        // stack and unlocked shape text.
        if (cellInfoSubject.isNotEmpty) {
            if (stackSubject.isShape()) {
                if (isShapeTextLocked.not() && stackSubject.isParagraph()) {
                    fragments += CellTextSettingsFragment.newInstance()
                }
            } else {
                fragments += CellTextSettingsFragment.newInstance()
            }
        }

        // Copies the stack, with null becoming empty, so the removal below leaves the subject's
        // list unchanged.
        val stackObjectList = stackSubject.current.orEmpty().toMutableList()
        stackObjectList.remove(StackObject.IMAGE)

        // Locked shapes add no shape panels, though the text panel above may still appear.
        if (isShapeLocked.not()) {
            stackObjectList.forEach { obj ->
                when (obj) {
                    StackObject.SHAPE -> fragments += PropertyShapeFragment.newInstance()
                    StackObject.IMAGE -> fragments += PropertyImageFragment.newInstance()
                    else -> Unit
                }
            }
        }

        return fragments
    }

    /**
     * Any property other than TabColor throws IllegalArgumentException instead of returning a
     * panel.
     */
    override fun getProperty(property: Property): BasePropertyFragment<*> = when (property) {
        Property.TabColor -> TabColorFragment.newInstance()
        else -> throw IllegalArgumentException("There is no ${property::class.simpleName} property in the cell editor")
    }
}
