/*
 * Converts a list of paragraph tabs to and from a CValue object that holds them under a single
 * "Tabs" key. The cValue getter builds a new object on every access, and fromCValue reads that key
 * back into a new instance.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CParagraphTabs (
    val tabs: List<asc_CParagraphTab> = emptyList()
) : ICValue{

    /**
     * Because tabs is a List, none of the primitive branches match, so the when falls through to
     * its else branch and the list is written with convertListToCValue.
     */
    override val cValue: CValue get() {
        val cValue = CValue.createObject()

        // Getting property 'Tabs'
        cValue.setProperty("Tabs", tabs?.let { any ->
            when (any) {
                is Boolean -> any.let { CValue.fromBoolean(it) }
                is Int -> any.let { CValue.fromInt(it) }
                is Double -> any.let { CValue.fromDouble(it.toDouble()) }
                is Float -> any.let { CValue.fromDouble(it.toDouble()) }
                is String -> any.let { CValue.fromString(it) }
                is Bitmap -> any.let { CValue.fromBitmap(it) }
                else -> convertListToCValue<asc_CParagraphTab>(tabs)
            }
        } ?: CValue.createNull())

        return cValue
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CParagraphTabs {

            // use closes the incoming CValue once the instance is built, so callers must not touch
            // it afterwards. The fetched property is closed the same way after the generic
            // fromCValue has turned it into a list.
            return cValue.use { cv ->
                asc_CParagraphTabs(
                    // Construct property 'Tabs'
                    tabs = cv.getProperty("Tabs").use { fromCValue(it, List::class) as List<asc_CParagraphTab> }
                )
            }
        }
    }
}
