/*
 * Converts slide transition settings between this data class and a CValue object with named
 * properties, and back again. Each of the seven nullable fields maps to one capitalized property
 * name, and the same names are read back by fromCValue, so a rename must be made on both sides.
 * When a field is null, it is written as an explicit CValue null rather than left out.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscSlideTransitionParams
import lib.editors.gbase.models.enums.c_oAscSlideTransitionTypes

@CValueObject
data class CAscSlideTransition(
    val transitionType: c_oAscSlideTransitionTypes? = null,
    val transitionOption: c_oAscSlideTransitionParams? = null,
    val transitionDuration: Int? = null,
    val slideAdvanceOnMouseClick: Boolean? = null,
    val slideAdvanceAfter: Boolean? = null,
    val showLoop: Boolean? = null,
    val slideAdvanceDuration: Int? = null,
) : ICValue {


    /**
     * A new CValue object is built on every read of this property, so two reads give two distinct
     * objects.
     */
    override val cValue: CValue get() {
        val value = CValue.createObject()

        // The elvis covers two cases: a null field, and a null result from convertEnumToCValue.
        // Both end up as a CValue null under the same key.
        value.setProperty("TransitionType", transitionType?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        value.setProperty("TransitionOption", transitionOption?.let { convertEnumToCValue(it) } ?: CValue.createNull())
        value.setProperty("TransitionDuration", transitionDuration?.let { CValue.fromInt(it) } ?: CValue.createNull())
        value.setProperty(
            "SlideAdvanceOnMouseClick",
            slideAdvanceOnMouseClick?.let { CValue.fromBoolean(it) } ?: CValue.createNull()
        )
        value.setProperty("SlideAdvanceAfter", slideAdvanceAfter?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        value.setProperty("ShowLoop", showLoop?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        value.setProperty(
            "SlideAdvanceDuration",
            slideAdvanceDuration?.let { CValue.fromInt(it) } ?: CValue.createNull()
        )

        return value
    }

    companion object {
        /**
         * The use call releases the passed CValue once the object is built, so callers cannot
         * reuse it afterwards. Each nested getProperty handle is also released by its own use.
         */
        fun fromCValue(cValue: CValue): CAscSlideTransition = cValue.use { value ->
            CAscSlideTransition(
                transitionType = value.getProperty("TransitionType").use {
                    // The conversion result is cast to the nullable enum type. A stored value that
                    // converts to another type would throw ClassCastException here.
                    it.fromCValue(c_oAscSlideTransitionTypes::class)
                } as c_oAscSlideTransitionTypes?,
                transitionOption = value.getProperty("TransitionOption").use {
                    it.fromCValue(c_oAscSlideTransitionParams::class)
                } as c_oAscSlideTransitionParams?,

                transitionDuration = value.getProperty("TransitionDuration").use {
                    it.fromCValue(Int::class)
                } as Int?,
                slideAdvanceOnMouseClick = value.getProperty("SlideAdvanceOnMouseClick").use {
                    it.fromCValue(Boolean::class)
                } as Boolean?,
                slideAdvanceAfter = value.getProperty("SlideAdvanceAfter").use {
                    it.fromCValue(Boolean::class)
                } as Boolean?,
                showLoop = value.getProperty("ShowLoop").use {
                    it.fromCValue(Boolean::class)
                } as Boolean?,
                slideAdvanceDuration = value.getProperty("SlideAdvanceDuration").use {
                    it.fromCValue(Int::class)
                } as Int?

            )
        }
    }

}
