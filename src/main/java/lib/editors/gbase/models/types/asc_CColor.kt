/*
 * Converts a color between this data class and a CValue object: RGBA channels, an auto flag, an
 * optional value, a color scheme id and a list of modifiers. fromCValue reads each named property
 * and builds the class, and the cValue getter writes the same property names back. The key strings
 * in both directions must therefore stay identical.
 */
package lib.editors.gbase.models.types

import kotlinx.serialization.Serializable
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue

@Serializable
@CValueObject
data class asc_CColor(
    val r: Int = 0,
    val g: Int = 0,
    val b: Int = 0,
    val a: Int = 255,
    val auto: Boolean = false,
    val propvalue: Int? = null,
    val colorSchemeId: Int? = -1,

    val mods: List<CColorMod>? = emptyList(),
) : ICValue {
    companion object {
        /**
         * use closes the given CValue after reading, and each property is closed once converted.
         * R, G, B, A and Auto are cast to non-null types, so a missing or null property there
         * throws instead of taking the constructor default.
         */
        fun fromCValue(cValue: CValue): asc_CColor = cValue.use {
            val r = it.getProperty("R").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class) as Int
            }
            val g = it.getProperty("G").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class) as Int
            }
            val b = it.getProperty("B").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class) as Int
            }
            val a = it.getProperty("A").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class) as Int
            }
            val auto = it.getProperty("Auto").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Boolean::class) as Boolean
            }
            // A null read here stays null rather than falling back to the constructor defaults, so
            // a null ColorSchemeId does not become -1.
            val propvalue = it.getProperty("value").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class)
            }
            val colorSchemeId = it.getProperty("ColorSchemeId").use { property ->
                lib.editors.base.cvalue.fromCValue(property, Int::class)
            }
            // The cast is unchecked, so the list elements are not verified as CColorMod here.
            @Suppress("UNCHECKED_CAST")
            val mods = it.getProperty("Mods").use { property ->
                lib.editors.base.cvalue.fromCValue(property, List::class) as List<CColorMod>?
            }

            asc_CColor(
                r = r,
                g = g,
                b = b,
                a = a,
                auto = auto,
                propvalue = propvalue,
                colorSchemeId = colorSchemeId,
                mods = mods
            )
        }
    }

    override val cValue: CValue
        get() {
            // A new object is built on every read of cValue.
            val value = CValue.createObject()
            value.setProperty("R", CValue.fromInt(r) ?: CValue.createNull())
            value.setProperty("G", CValue.fromInt(g) ?: CValue.createNull())
            value.setProperty("B", CValue.fromInt(b) ?: CValue.createNull())
            value.setProperty("A", CValue.fromInt(a) ?: CValue.createNull())
            value.setProperty("Auto", CValue.fromBoolean(auto) ?: CValue.createNull())
            // Null optional fields are written as an explicit null CValue, which fromCValue reads
            // back as null.
            value.setProperty("value", propvalue?.let { CValue.fromInt(it) } ?: CValue.createNull())
            value.setProperty("ColorSchemeId", colorSchemeId?.let { CValue.fromInt(it) } ?: CValue.createNull())
            value.setProperty("Mods", mods?.let { convertListToCValue(it) } ?: CValue.createNull())
            return value
        }
}
