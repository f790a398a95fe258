package lib.editors.gdocs.managers

import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.resources.R

/**
 * Lookup is by reflection, so a renamed drawable silently falls back instead of failing to
 * compile.
 */
class DocsEditorResources : EditorResources {

    // Resolves a "gd_"-prefixed drawable by name, falling back to the close icon
    override fun getIcon(name: String): Int =
        try { R.drawable::class.java.getField("gd_$name").getInt(null) }
        catch (e: Exception) { R.drawable.gd_ic_close }
}
