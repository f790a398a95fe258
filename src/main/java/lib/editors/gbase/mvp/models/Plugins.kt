/*
 * Holds a mutable, nullable list of plugin strings, defaulting to null.
 */
package lib.editors.gbase.mvp.models

data class Plugins(var pluginsData: List<String>? = null)
