/*
 * Converts revision changes and an optional show flag to a native CValue object under the keys
 * "Changes" and "IsShow", and rebuilds the class by reading the same keys.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CRevisionsChanges(
    val changes: List<CRevisionsChange> = emptyList(),
    val isShow: Boolean? = null,
) :
    ICValue {
    override val cValue: CValue get() {
        val cObj = CValue.createObject()
        // Since changes is a List, it reaches convertListToCValue, even when empty.
        val changesValue = changes.let { list ->
            when (val obj: Any = list) {
                is Boolean -> CValue.fromBoolean(obj)
                is Int -> CValue.fromInt(obj)
                is Double -> CValue.fromDouble(obj)
                is Float -> CValue.fromDouble(obj.toDouble())
                is String -> CValue.fromString(obj)
                is Bitmap -> CValue.fromBitmap(obj)
                else -> convertListToCValue(list)
            }
        } ?: CValue.createNull()

        cObj.setProperty("Changes", changesValue)
        
        // A null flag is written as an explicit null CValue, so the key is always present.
        val isShowValue = isShow?.let { obj ->
            CValue.fromBoolean(obj)
        } ?: CValue.createNull()

        cObj.setProperty("IsShow", isShowValue)
        
        return cObj
    }
    
    companion object {
        fun fromCValue(cValue: CValue): CRevisionsChanges {
            // use closes the source CValue after reading, and each property CValue is closed the
            // same way.
            return cValue.use {
                CRevisionsChanges(changes = cValue.getProperty("Changes").use {
                    // The cast is unchecked under type erasure, so element types are not verified
                    // here.
                    it.fromCValue(List::class) as List<CRevisionsChange>
                }, isShow = cValue.getProperty("IsShow").use {
                    it.fromCValue(Boolean::class) as Boolean?
                })
            }
        }
    }
}
