package lib.editors.gcells.managers

import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.resources.R

/** Cells icons by name: the "gc_" drawable, else the close icon. */
class EditorResourcesImpl : EditorResources {
    override fun getIcon(name: String): Int =
        try { R.drawable::class.java.getField("gc_$name").getInt(null) }
        catch (e: Exception) { R.drawable.gc_ic_close }
}
