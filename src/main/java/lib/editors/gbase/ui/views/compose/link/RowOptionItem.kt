/*
 * Describes an option by an icon name and an integer key; newInstance returns an anonymous object
 * with both values fixed.
 */
package lib.editors.gbase.ui.views.compose.link

interface RowOptionItem {

    val icon: String

    val key: Int

    companion object {

        fun newInstance(icon: String, key: Int): RowOptionItem {
            return object : RowOptionItem {
                override val icon: String = icon
                override val key: Int = key
            }
        }

    }
}
