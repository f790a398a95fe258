/*
 * Maps a colour modifier's name and integer value to and from a CValue object under the "Name" and
 * "Val" keys, writing null for absent fields.
 */
package lib.editors.gbase.models.types

import kotlinx.serialization.Serializable
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@Serializable
@CValueObject
data class CColorMod(val name: String? = null, val propval: Int? = null) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().also { value ->
            value.setProperty("Name", name?.let { CValue.fromString(it) } ?: CValue.createNull())
            // propval is stored under "Val", and fromCValue reads that key back into propval by
            // position.
            value.setProperty("Val", propval?.let { CValue.fromInt(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CColorMod = cValue.use { value ->
            CColorMod(
                value.getProperty("Name").use { fromCValue(it, String::class) },
                value.getProperty("Val").use { fromCValue(it, Int::class) })
        }
    }
}
