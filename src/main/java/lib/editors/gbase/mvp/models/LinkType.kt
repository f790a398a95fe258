/*
 * Closed set of three link kinds, each overriding title with its own string resource.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.R

sealed class LinkType {
    /**
     * The base default 0 is overridden by all three subclasses.
     */
    open val title: Int = 0

    class External : LinkType() {
        override val title = R.string.settings_link_external
    }

    class Internal : LinkType() {
        override val title = R.string.settings_link_internal
    }

    class InternalDataRange : LinkType() {
        override val title = R.string.settings_link_internal_data_range
    }
}
