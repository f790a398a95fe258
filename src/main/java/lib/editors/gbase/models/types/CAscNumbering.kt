/*
 * Maps a numbering definition, made of an id, its list of levels and a JSON string, to a CValue
 * object and back under the keys "InternalId", "Lvl" and "JSONNumbering". Levels go out through
 * convertListToCValue and come back through the generic fromCValue with List::class, then are cast
 * to CAscNumberingLvl entries.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CAscNumbering(
    val internalId: String? = null,
    val lvl: List<CAscNumberingLvl> = emptyList(),
    val jSONNumbering: String? = null
): ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("InternalId", internalId?.let { CValue.fromString(it) } ?: CValue.createNull())
            // If convertListToCValue yields null, "Lvl" is set to a CValue null, the same as the
            // other empty fields.
            setProperty("Lvl", convertListToCValue(lvl) ?: CValue.createNull())
            setProperty("JSONNumbering", jSONNumbering?.let { CValue.fromString(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CAscNumbering {
            return cValue.use {
                CAscNumbering(
                    internalId = cValue.getProperty("InternalId").use { fromCValue(it, String::class) },
                    lvl = cValue.getProperty("Lvl").use { (fromCValue(it, List::class) as List<CAscNumberingLvl>) },
                    jSONNumbering = cValue.getProperty("JSONNumbering").use { fromCValue(it, String::class) }
                )
            }
        }
    }
}
