/*
 * Converts slide properties between this Kotlin class and a CValue object whose property names are
 * fixed strings, such as "Background", "LayoutIndex" and "lockDelete". fromCValue reads each named
 * property into the constructor, and the cValue getter writes each field back under the same name.
 * Any rename must change both directions together. Background and Transition go through a chain of
 * converters: a list, then a class annotated with @CValueObject, then a data class with a warning,
 * and otherwise an exception.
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

/**
 * The three nullable fields default to null and every Boolean flag defaults to false, so a bare
 * CAscSlideProps() carries no locks.
 */
@CValueObject
data class CAscSlideProps(
    val background: asc_CShapeFill? = null,
    val transition: CAscSlideTransition? = null,
    val layoutIndex: Int? = null,
    val isHidden: Boolean = false,
    val lockBackground: Boolean = false,
    val lockDelete: Boolean = false,
    val lockLayout: Boolean = false,
    val lockRemove: Boolean = false,
    val lockTiming: Boolean = false,
    val lockTransition: Boolean = false
) : ICValue {
    companion object {
        fun fromCValue(cValue: CValue): CAscSlideProps {
            // use closes the passed CValue when the block ends, and each getProperty result is
            // closed the same way, so a caller must not touch its CValue after this returns.
            return cValue.use { cv ->
                CAscSlideProps(
                    background = cv.getProperty("Background").use { it.fromCValue<asc_CShapeFill>() },
                    transition = cv.getProperty("Transition").use { it.fromCValue<CAscSlideTransition>() },
                    layoutIndex = cv.getProperty("LayoutIndex").use { it.fromCValue<Int>() },
                    isHidden = cv.getProperty("isHidden").use { it.fromCValue<Boolean>()!! },
                    lockBackground = cv.getProperty("lockBackground").use { it.fromCValue<Boolean>()!! },
                    lockDelete = cv.getProperty("lockDelete").use { it.fromCValue<Boolean>()!! },
                    lockLayout = cv.getProperty("lockLayout").use { it.fromCValue<Boolean>()!! },
                    lockRemove = cv.getProperty("lockRemove").use { it.fromCValue<Boolean>()!! },
                    lockTiming = cv.getProperty("lockTiming").use { it.fromCValue<Boolean>()!! },
                    lockTransition = cv.getProperty("lockTransition").use { it.fromCValue<Boolean>()!! }
                )
            }
        }
    }

    /**
     * Every read of cValue builds and returns a new object from the current field values.
     */
    override val cValue: CValue get() {
        val cValueObject = CValue.createObject()

        // Lists convert element-wise; other objects need @CValueObject or must be data classes
        val background = background
        // Copying the property into a local lets the null check smart-cast it to a non-null type.
        val jsArg0 = if (background != null) {
            val value: Any = background
            if (value is List<*>) {
                convertListToCValue(value)
            } else if (asc_CShapeFill::class.annotations.firstOrNull { it is CValueObject } as CValueObject? != null) {
                convertAnnotatedObjectToCValue(background)
            } else {
                // A type without @CValueObject that is also not a data class throws here. A data
                // class only logs a warning and falls back to field-by-field conversion.
                if (!asc_CShapeFill::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + asc_CShapeFill::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(background)
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        cValueObject.setProperty("Background", jsArg0);
        val transition = transition
        val jsArg1 = if (transition != null) {
            val value: Any = transition
            if (value is List<*>) {
                convertListToCValue(value)
            } else if (CAscSlideTransition::class.annotations.firstOrNull { it is CValueObject } as CValueObject? != null) {
                convertAnnotatedObjectToCValue(transition)
            } else {
                if (!CAscSlideTransition::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class " + CAscSlideTransition::class.simpleName + " is missing @CValueObject annotation")
                convertDataClassToCValue(transition)
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        cValueObject.setProperty("Transition", jsArg1);
        // A null layoutIndex becomes CValue null, while 3 becomes fromInt(3).
        val jsArg2 = layoutIndex?.let { CValue.fromInt(it) } ?: CValue.createNull()
        cValueObject.setProperty("LayoutIndex", jsArg2);
        // The Boolean fields are never null, so the createNull fallback applies only if
        // fromBoolean itself returns null.
        val jsArg3 = CValue.fromBoolean(isHidden) ?: CValue.createNull()
        cValueObject.setProperty("isHidden", jsArg3);
        val jsArg4 = CValue.fromBoolean(lockBackground) ?: CValue.createNull()
        cValueObject.setProperty("lockBackground", jsArg4);
        val jsArg5 = CValue.fromBoolean(lockDelete) ?: CValue.createNull()
        cValueObject.setProperty("lockDelete", jsArg5);
        val jsArg6 = CValue.fromBoolean(lockLayout) ?: CValue.createNull()
        cValueObject.setProperty("lockLayout", jsArg6);
        val jsArg7 = CValue.fromBoolean(lockRemove) ?: CValue.createNull()
        cValueObject.setProperty("lockRemove", jsArg7);
        val jsArg8 = CValue.fromBoolean(lockTiming) ?: CValue.createNull()
        cValueObject.setProperty("lockTiming", jsArg8);
        val jsArg9 = CValue.fromBoolean(lockTransition) ?: CValue.createNull()
        cValueObject.setProperty("lockTransition", jsArg9);

        // The object holds all ten properties, including ones whose value is null.
        return cValueObject
    }
}
