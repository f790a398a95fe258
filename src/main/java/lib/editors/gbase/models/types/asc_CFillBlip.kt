/*
 * Converts a picture fill between Kotlin and the CValue object form. fromCValue reads the "Type",
 * "Url" and "TextureId" properties, and the cValue getter writes the same three keys. Renaming a
 * key means changing it in both directions. Any null field is written as an explicit CValue null
 * rather than left out.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscFillBlipType

@CValueObject
data class asc_CFillBlip(
    val type: c_oAscFillBlipType? = null,
    val url: String? = null,
    val textureId: String? = null
) : ICValue{
    companion object{
        fun fromCValue(cValue: CValue): asc_CFillBlip {
            // The read runs inside use, so the source CValue is closed once the instance is built,
            // even if a property read throws.
            return cValue.use {
                val type = cValue.getProperty("Type").use { fromCValue(it, c_oAscFillBlipType::class) }
                val url = cValue.getProperty("Url").use { fromCValue(it, String::class) }
                val textureId = cValue.getProperty("TextureId").use { fromCValue(it, String::class) }

                asc_CFillBlip(
                    type = type,
                    url = url,
                    textureId = textureId
                )
            }
        }
    }

    /**
     * Each access builds a new CValue object; nothing is cached between calls.
     */
    override val cValue : CValue
        get() {
            val cValue = CValue.createObject()
            // Lists are converted as lists, anything else as an enum
            val typeValue = type?.let { blipType ->
                val value: Any = blipType
                if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(blipType)
            } ?: CValue.createNull()
            cValue.setProperty("Type", typeValue)
            // A null url or textureId becomes an explicit null property, so a reader sees the key
            // present with no value.
            cValue.setProperty("Url", url?.let { CValue.fromString(it) } ?: CValue.createNull())
            cValue.setProperty("TextureId", textureId?.let { CValue.fromString(it) } ?: CValue.createNull())
            return cValue
        }
}
