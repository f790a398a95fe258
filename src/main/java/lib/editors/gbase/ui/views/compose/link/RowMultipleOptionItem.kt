/*
 * Adds enabled and active flags to the icon-and-key option; newInstance captures all four
 * arguments in an anonymous object whose values stay fixed.
 */
package lib.editors.gbase.ui.views.compose.link

interface RowMultipleOptionItem : RowOptionItem {

    val isEnabled: Boolean

    val isActive: Boolean

    companion object {

        /**
         * The enabled argument fills isEnabled; the others map to properties of the same name.
         */
        fun newInstance(icon: String, key: Int, isActive: Boolean, enabled: Boolean): RowMultipleOptionItem {
            return object : RowMultipleOptionItem {
                override val isActive: Boolean = isActive
                override val icon: String = icon
                override val isEnabled: Boolean = enabled
                override val key: Int = key
            }
        }

    }

}
