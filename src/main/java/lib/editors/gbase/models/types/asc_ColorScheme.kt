/*
 * Converts a named color scheme, a name plus a list of asc_CColor entries, to and from a CValue
 * object keyed "Name" and "Colors".
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_ColorScheme(
    val name: String? = null,
    val colors: List<asc_CColor> = emptyList(),
) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Name", name?.let { CValue.fromString(it) } ?: CValue.createNull())
            // The whole list, empty by default, is converted in a single call.
            setProperty("Colors", convertListToCValue(colors) ?: CValue.createNull())
        }

    companion object {
        // Reads each property and closes it, then closes the source value
        fun fromCValue(cValue: CValue): asc_ColorScheme = cValue.use {
            val name = cValue.getProperty("Name").use { it.fromCValue<String?>() }
            // Each list element is read back as asc_CColor, so that type's conversion decides how
            // entries are decoded.
            val colors = cValue.getProperty("Colors").use { it.fromCValue<List<asc_CColor>>() }
            asc_ColorScheme(
                name = name,
                colors = colors
            )
        }
    }
}
