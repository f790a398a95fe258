/*
 * Holds optional, mutable image and url strings, both null by default.
 */
package lib.editors.gbase.mvp.models

data class Logo(var image: String? = null, var url: String? = null)
