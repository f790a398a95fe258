/*
 * Holds the state of a math menu (interface type, chosen action and five capability flags) and
 * converts it to and from a CValue object. The cValue getter writes one property per field under a
 * capitalized key, and fromCValue reads the same keys back, so a key renamed on one side must be
 * renamed on the other or the round trip breaks. fromCValue takes ownership of the CValue it
 * receives, so callers must not touch that value after the call.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue as extFromCValue
import lib.editors.gbase.models.enums.c_oAscMathInterfaceType
import lib.editors.gbase.models.enums.c_oMathMenuAction

/**
 * When built with no arguments, the defaults give a Common interface, no action and every
 * capability turned off.
 */
@CValueObject
data class CMathMenuBase(
    val type: c_oAscMathInterfaceType = c_oAscMathInterfaceType.Common,
    val action: c_oMathMenuAction = c_oMathMenuAction.None,
    val canIncreaseArgumentSize: Boolean = false,
    val canDecreaseArgumentSize: Boolean = false,
    val canInsertForcedBreak: Boolean = false,
    val canDeleteForcedBreak: Boolean = false,
    val canAlignToCharacter: Boolean = false
) : ICValue {
    /**
     * A new object is built on every read. A conversion that yields null is stored as an explicit
     * null instead of leaving the key out.
     */
    override val cValue: CValue
        get() {
            val value = CValue.createObject()
            val type = this.type
            // Lists are converted element-wise, anything else as an enum
            value.setProperty(
                "Type",
                (if ((type as Any) is List<*>) convertListToCValue(type as List<*>) else convertEnumToCValue(type))
                    ?: CValue.createNull()
            )
            val action = this.action
            value.setProperty(
                "Action",
                (if ((action as Any) is List<*>) convertListToCValue(action as List<*>) else convertEnumToCValue(action))
                    ?: CValue.createNull()
            )
            // Each flag is written even when it is false, so a reader always finds all five
            // boolean keys.
            value.setProperty("CanIncreaseArgumentSize", CValue.fromBoolean(canIncreaseArgumentSize) ?: CValue.createNull())
            value.setProperty("CanDecreaseArgumentSize", CValue.fromBoolean(canDecreaseArgumentSize) ?: CValue.createNull())
            value.setProperty("CanInsertForcedBreak", CValue.fromBoolean(canInsertForcedBreak) ?: CValue.createNull())
            value.setProperty("CanDeleteForcedBreak", CValue.fromBoolean(canDeleteForcedBreak) ?: CValue.createNull())
            value.setProperty("CanAlignToCharacter", CValue.fromBoolean(canAlignToCharacter) ?: CValue.createNull())
            return value
        }

    companion object {
        /**
         * Each key is passed to the generic extFromCValue together with the class it should
         * become, and the results go to the constructor. The key spellings here must match the
         * getter's exactly.
         */
        fun fromCValue(cValue: CValue): CMathMenuBase {
            // The source value and every property read from it are closed after use
            return cValue.use {
                val type = cValue.getProperty("Type")
                    .use { property -> property.extFromCValue(c_oAscMathInterfaceType::class) }
                val action = cValue.getProperty("Action")
                    .use { property -> property.extFromCValue(c_oMathMenuAction::class) }
                val canIncreaseArgumentSize = cValue.getProperty("CanIncreaseArgumentSize")
                    .use { property -> property.extFromCValue(Boolean::class) }
                val canDecreaseArgumentSize = cValue.getProperty("CanDecreaseArgumentSize")
                    .use { property -> property.extFromCValue(Boolean::class) }
                val canInsertForcedBreak = cValue.getProperty("CanInsertForcedBreak")
                    .use { property -> property.extFromCValue(Boolean::class) }
                val canDeleteForcedBreak = cValue.getProperty("CanDeleteForcedBreak")
                    .use { property -> property.extFromCValue(Boolean::class) }
                val canAlignToCharacter = cValue.getProperty("CanAlignToCharacter")
                    .use { property -> property.extFromCValue(Boolean::class) }
                // Every argument is passed explicitly, so the constructor defaults never stand in
                // for values read here.
                CMathMenuBase(
                    type = type,
                    action = action,
                    canIncreaseArgumentSize = canIncreaseArgumentSize,
                    canDecreaseArgumentSize = canDecreaseArgumentSize,
                    canInsertForcedBreak = canInsertForcedBreak,
                    canDeleteForcedBreak = canDeleteForcedBreak,
                    canAlignToCharacter = canAlignToCharacter
                )
            }
        }
    }
}
