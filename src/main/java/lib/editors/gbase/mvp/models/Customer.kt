/*
 * Mutable holder for an optional logo string and an optional name, both null by default.
 */
package lib.editors.gbase.mvp.models

data class Customer(
    var logo: String? = null,
    var name: String? = null)
