/*
 * Converts workbook protection settings to and from a CValue object, keyed by the Kotlin property
 * names. The cValue getter writes all eleven fields into a new object. The companion fromCValue
 * reads the same keys back into a new instance. Both sides take their keys from property
 * references, so renaming a property changes the key on both sides together, and any other code
 * that reads or writes these keys must change too.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

/**
 * Every field defaults to null, so an instance can carry only the settings that are known and
 * leave the rest unset.
 */
@CValueObject
data class CWorkbookProtection(
    val lockStructure: Boolean? = null,
    val lockWindows: Boolean? = null,
    val lockRevision: Boolean? = null,
    val workbookPassword: String? = null,
    val temporaryPassword: String? = null,
    val isPassword: Boolean? = null,
    val isNeedToCrypt: Boolean? = null,
    val workbookAlgorithmName: Int? = null,
    val workbookSaltValue: String? = null,
    val workbookHashValue: String? = null,
    val workbookSpinCount: Int? = null
): ICValue {

    /**
     * Each access builds a new CValue object, so two reads give two separate objects. The caller
     * gets the object, and nothing in this getter closes it.
     */
    override val cValue: CValue get() {
        val cObj = CValue.createObject()
        // A null field is written as an explicit null value rather than left out, so every key is
        // present in the result. For example, an instance with only lockStructure = true still
        // yields all eleven keys, and ten of them hold null.
        cObj.setProperty(::lockStructure.name, lockStructure?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cObj.setProperty(::lockWindows.name, lockWindows?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cObj.setProperty(::lockRevision.name, lockRevision?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cObj.setProperty(::workbookPassword.name, workbookPassword?.let { CValue.fromString(it) } ?: CValue.createNull())
        cObj.setProperty(::temporaryPassword.name, temporaryPassword?.let { CValue.fromString(it) } ?: CValue.createNull())
        cObj.setProperty(::isPassword.name, isPassword?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cObj.setProperty(::isNeedToCrypt.name, isNeedToCrypt?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cObj.setProperty(::workbookAlgorithmName.name, workbookAlgorithmName?.let { CValue.fromInt(it) } ?: CValue.createNull())
        cObj.setProperty(::workbookSaltValue.name, workbookSaltValue?.let { CValue.fromString(it) } ?: CValue.createNull())
        cObj.setProperty(::workbookHashValue.name, workbookHashValue?.let { CValue.fromString(it) } ?: CValue.createNull())
        cObj.setProperty(::workbookSpinCount.name, workbookSpinCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
        return cObj
    }

    companion object {

        // Closes the given value and every property value read from it.
        fun fromCValue(cValue: CValue): CWorkbookProtection {
            // The use block closes the input when the block ends, including when a conversion
            // throws, so the caller must not use the value after this call.
            cValue.use {
                // Each getProperty result is wrapped in its own use block, so that property value
                // is closed as soon as it has been converted.
                val _lockStructure = cValue.getProperty(CWorkbookProtection::lockStructure.name).use { it.fromCValue<Boolean>() }
                val _lockWindows = cValue.getProperty(CWorkbookProtection::lockWindows.name).use { it.fromCValue<Boolean>() }
                val _lockRevision = cValue.getProperty(CWorkbookProtection::lockRevision.name).use { it.fromCValue<Boolean>() }
                val _workbookPassword = cValue.getProperty(CWorkbookProtection::workbookPassword.name).use { it.fromCValue<String>() }
                val _temporaryPassword = cValue.getProperty(CWorkbookProtection::temporaryPassword.name).use { it.fromCValue<String>() }
                val _isPassword = cValue.getProperty(CWorkbookProtection::isPassword.name).use { it.fromCValue<Boolean>() }
                val _isNeedToCrypt = cValue.getProperty(CWorkbookProtection::isNeedToCrypt.name).use { it.fromCValue<Boolean>() }
                val _workbookAlgorithmName = cValue.getProperty(CWorkbookProtection::workbookAlgorithmName.name).use { it.fromCValue<Int>() }
                val _workbookSaltValue = cValue.getProperty(CWorkbookProtection::workbookSaltValue.name).use { it.fromCValue<String>() }
                val _workbookHashValue = cValue.getProperty(CWorkbookProtection::workbookHashValue.name).use { it.fromCValue<String>() }
                val _workbookSpinCount = cValue.getProperty(CWorkbookProtection::workbookSpinCount.name).use { it.fromCValue<Int>() }

                // Named arguments tie each value read to its field, so the order of the reads
                // above does not have to match the constructor's parameter order.
                return CWorkbookProtection(
                    lockStructure = _lockStructure,
                    lockWindows = _lockWindows,
                    lockRevision = _lockRevision,
                    workbookPassword =  _workbookPassword,
                    temporaryPassword = _temporaryPassword,
                    isPassword =  _isPassword,
                    isNeedToCrypt = _isNeedToCrypt,
                    workbookAlgorithmName = _workbookAlgorithmName,
                    workbookSaltValue = _workbookSaltValue,
                    workbookHashValue = _workbookHashValue,
                    workbookSpinCount = _workbookSpinCount
                )
            }
        }
    }
}
