/*
 * Mutable document metadata; every field is nullable and defaults to null.
 */
package lib.editors.gbase.mvp.models

data class Document(
    var info: Info? = null,
    var permissions: Permissions? = null,
    var fileType: String? = null,
    var key: String? = null,
    var title: String? = null,
    var url: String? = null
)
