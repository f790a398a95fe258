/*
 * Converts a group of six cell borders to and from a CValue object with the keys "Left", "Top",
 * "Right", "Bottom", "DiagDown" and "DiagUp". Writing converts each side through a private
 * extension that turns a missing side into a CValue null. Reading fetches each key, converts it
 * with the generic fromCValue and releases every CValue it uses.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CBorders(
    val left: asc_CBorder? = null,
    val top: asc_CBorder? = null,
    val right: asc_CBorder? = null,
    val bottom: asc_CBorder? = null,
    val diagDown: asc_CBorder? = null,
    val diagUp: asc_CBorder? = null
) : ICValue {

    /**
     * Computed on every access, so each read builds a new object and converts all six sides again.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Left", left.toCValue())
            setProperty("Top", top.toCValue())
            setProperty("Right", right.toCValue())
            setProperty("Bottom", bottom.toCValue())
            setProperty("DiagDown", diagDown.toCValue())
            setProperty("DiagUp", diagUp.toCValue())
        }

    // Converts a border to a CValue: lists, @CValueObject classes and plain data classes are supported
    private fun asc_CBorder?.toCValue(): CValue {
        // An absent side is written as an explicit null instead of being skipped, so the object
        // always carries all six keys.
        if (this == null) {
            return CValue.createNull()
        }
        val value: Any = this
        val result = if (value is List<*>) {
            convertListToCValue(value)
        } else {
            // The conversion depends on the border class: with @CValueObject it takes the
            // annotated path; without it a data class still converts but logs a warning, and any
            // other class throws.
            val annotation = asc_CBorder::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
            if (annotation == null) {
                if (!asc_CBorder::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + asc_CBorder::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(value)
            } else {
                convertAnnotatedObjectToCValue(value)
            }
        }
        // A null result from either converter is also written as a CValue null.
        return result ?: CValue.createNull()
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CBorders {
            // Each property is closed once its border is read, and the outer value is closed after
            // the whole object is built, so the passed-in CValue must not be used afterwards.
            return cValue.use { cv ->
                asc_CBorders(
                    left = cv.getProperty("Left")
                        .use { fromCValue(it, asc_CBorder::class) },
                    top = cv.getProperty("Top")
                        .use { fromCValue(it, asc_CBorder::class) },
                    right = cv.getProperty("Right")
                        .use { fromCValue(it, asc_CBorder::class) },
                    bottom = cv.getProperty("Bottom")
                        .use { fromCValue(it, asc_CBorder::class) },
                    diagDown = cv.getProperty("DiagDown")
                        .use { fromCValue(it, asc_CBorder::class) },
                    diagUp = cv.getProperty("DiagUp")
                        .use { fromCValue(it, asc_CBorder::class) },
                )
            }
        }
    }
}
