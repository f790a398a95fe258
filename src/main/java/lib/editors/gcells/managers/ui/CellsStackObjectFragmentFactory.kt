/*
 * Builds the property panels the spreadsheet editor shows for the current selection, based on what
 * the stack subject reports and whether cell info is present. getFragmentList picks whole panels:
 * a chart selection gets only chart settings, and otherwise text settings and shape panels are
 * combined. getProperty serves single property requests.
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
import lib.editors.gcells.rx.CellInfoSubject
import lib.editors.gcells.ui.fragments.cells.editor.color.CellsTabColorFragment
import lib.editors.gcells.ui.fragments.cells.settings.CellsTextSettingsFragment

/**
 * The stack, text and image subjects go to the base factory; only the cell-info subject is kept
 * here.
 */
class CellsStackObjectFragmentFactory(
    stackSubject: StackSubject,
    textPropertySubject: TextPropertySubject,
    imageSubject: ImagePropertySubject,
    private val cellInfoSubject: CellInfoSubject
) : StackObjectFragmentFactory(stackSubject, textPropertySubject, imageSubject) {

    override fun getFragmentList(): MutableList<BasePropertyFragment<*>> {
        val fragments = mutableListOf<BasePropertyFragment<*>>()
        when {
            // A chart takes precedence: only the chart panel is returned, even when shapes or cell
            // info are also present.
            stackSubject.contains(StackObject.CHART) -> {
                fragments.add(ChartSettingsFragment.newInstance())
            }

            else -> {
                if (cellInfoSubject.isNotEmpty()) {
                    // A shape gets text settings only when a paragraph is also in the stack; a
                    // plain cell selection always gets them.
                    if (stackSubject.isShape()) {
                        if (stackSubject.isParagraph()) {
                            fragments.add(CellsTextSettingsFragment.newInstance())
                        }
                    } else {
                        fragments.add(CellsTextSettingsFragment.newInstance())
                    }
                }

                // When current is null the safe-call chain stops, leaving at most the text
                // settings panel.
                stackSubject.current
                    ?.toMutableList()
                    ?.apply { remove(StackObject.IMAGE) }
                    ?.forEach { stackObject ->
                        when (stackObject) {
                            StackObject.IMAGE -> fragments.add(PropertyImageFragment.newInstance())
                            // Each SHAPE entry adds its own panel, and any other object adds
                            // nothing.
                            StackObject.SHAPE -> fragments.add(PropertyShapeFragment.newInstance())
                            else -> {}
                        }
                    }
            }
        }

        return fragments
    }

    override fun getProperty(property: Property): BasePropertyFragment<*> =
        when (property) {
            // Tab color is the only supported property; anything else throws
            // IllegalArgumentException naming its class.
            Property.TabColor -> CellsTabColorFragment.newInstance()
            else -> throw IllegalArgumentException("There is no ${property::class.simpleName} property in the cell editor")
        }
}
