/*
 * Holds optional, mutable owner and upload strings, both null by default.
 */
package lib.editors.gbase.mvp.models

data class Info(var owner: String? = null, var uploaded: String? = null)
