/*
 * Immutable page geometry: size, four margins and orientation flag, without serialization support.
 */
package lib.editors.docs.data

class TypeSection(
    val pageWidth: Double,
    val pageHeight: Double,
    val marginLeft: Double,
    val marginRight: Double,
    val marginTop: Double,
    val marginBottom: Double,
    val portrait: Boolean
)
