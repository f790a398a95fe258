/*
 * Base for factories that supply the property fragments shown for a selected object. It gives
 * subclasses shared access to the stack, text-property and image-property subjects.
 */
package lib.editors.gbase.managers.ui

import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment

abstract class StackObjectFragmentFactory constructor(
    val stackSubject: StackSubject,
    val textPropertySubject: TextPropertySubject,
    protected val imageSubject: ImagePropertySubject,
) {

    /**
     * Subclasses supply the complete fragment set.
     */
    abstract val fragmentList: List<BasePropertyFragment<*>>

    /**
     * Returns null when no fragment matches the property.
     */
    abstract fun getProperty(property: Property): BasePropertyFragment<*>?
}
