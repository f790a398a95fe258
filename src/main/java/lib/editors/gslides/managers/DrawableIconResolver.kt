/*
 * Maps an icon name to a drawable id by reading the field gs_<name> through reflection, and
 * returns the close icon if that lookup throws.
 */
package lib.editors.gslides.managers

import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.resources.R

class DrawableIconResolver : EditorResources {
    override fun getIcon(name: String): Int {
        return try {
            val field = R.drawable::class.java.getField("gs_${name}")
            field.getInt(null)
        } catch (_: Exception) {
            R.drawable.gs_ic_close
        }
    }
}
