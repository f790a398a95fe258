/*
 * Chooses which property settings screens to show for the current selection in the document
 * editor. fragmentList is a getter, so each read builds a fresh list from the current stack and
 * text state and from a synchronous script query for table of contents properties. A chart
 * selection yields only the chart settings. Otherwise the text and paragraph screens come first,
 * then image, shape and table screens in stack order, and the table of contents screen comes last.
 * getProperty resolves the two property screens this editor supports and rejects all others.
 */
package lib.editors.gdocs.managers.ui

import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.managers.ui.StackObjectFragmentFactory
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StackSubject.StackObject.CHART
import lib.editors.gbase.rx.StackSubject.StackObject.IMAGE
import lib.editors.gbase.rx.StackSubject.StackObject.PARAGRAPH
import lib.editors.gbase.rx.StackSubject.StackObject.SHAPE
import lib.editors.gbase.rx.StackSubject.StackObject.TABLE
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.chart.ChartSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.image.PropertyImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.image.TextWrappingFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.PropertyShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsFragment
import lib.editors.gdocs.ui.fragments.docs.editor.DocsParagraphFragment
import lib.editors.gdocs.ui.fragments.docs.editor.table.DocsTablePropertyFragment
import lib.editors.gdocs.ui.fragments.docs.editor.toc.DocsTOCSettingsFragment

class DocsStackObjectFragmentFactory(stackSubject: StackSubject,
                                     textPropertySubject: TextPropertySubject,
                                     imageSubject: ImagePropertySubject)
    : StackObjectFragmentFactory(stackSubject, textPropertySubject, imageSubject) {

    override val fragmentList: List<BasePropertyFragment<*>> get() {
	    val list = mutableListOf<BasePropertyFragment<*>>()
	    // A chart returns at once, so nothing else is added even when paragraph or table entries
	    // are also present.
	    if (stackSubject.contains(CHART)) {
		    list.add(ChartSettingsFragment.newInstance())
		    return list
	    }
	    if (stackSubject.contains(PARAGRAPH)) {
		    // Text settings are added only when text properties are present, while the paragraph
		    // screen is added whenever PARAGRAPH is present.
		    if (textPropertySubject.current != null) {
			    list.add(TextSettingsFragment.newInstance())
		    }
		    list.add(getProperty(Property.Paragraph))
	    }
	    // toMutableSet drops duplicate stack entries and keeps first-seen order, so two TABLE
	    // entries still give one table screen.
	    stackSubject.current
		    ?.toMutableSet()
		    ?.also { set -> if (!stackSubject.isImage(EditorType.Docs)) set.remove(IMAGE) }
		    ?.forEach { property ->
			    when (property) {
				    IMAGE -> list.add(PropertyImageFragment.newInstance())
				    SHAPE -> list.add(PropertyShapeFragment.newInstance())
				    TABLE -> list.add(DocsTablePropertyFragment.newInstance())
				    else -> Unit
			    }
		    }
	    // Queries the editor script synchronously; any non-null result appends the table of
	    // contents settings screen.
	    if (!callJsSync("asc_GetTableOfContentsPr", true).isNull()) {
		    list.add(DocsTOCSettingsFragment.newInstance())
	    }
	    return list
    }

    /**
     * Only WrapShape and Paragraph are supported here; any other Property throws
     * IllegalArgumentException, so callers in this editor must not ask for others.
     */
    override fun getProperty(property: Property): BasePropertyFragment<*> = when (property) {
        Property.WrapShape -> TextWrappingFragment.newInstance()
        Property.Paragraph -> DocsParagraphFragment.newInstance()
        else -> throw IllegalArgumentException("There is no ${property::class.simpleName} property in the docs editor")
    }
}
