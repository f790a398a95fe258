/*
 * Read-only pairing of a numbered, optionally named style with an optional Image.
 */
package lib.editors.base.data

class StyleImage(
    val number: Int,
    val name: String?,
    val image: Image?,
)
