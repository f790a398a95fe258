/*
 * Serializes a form's role list under the Roles key of a CValue object and rebuilds it in
 * fromCValue. roles defaults to an empty list.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class OForm(
    val roles: List<CRoleSettings> = emptyList()
) : ICValue {

    override val cValue: CValue get() = CValue.createObject().apply {
        // roles is always a List, so the list conversion supplies the value. A null result is
        // stored as a CValue null.
        val rolesCValue = when (val rolesValue: Any = this@OForm.roles) {
            is Boolean -> CValue.fromBoolean(rolesValue)
            is Int -> CValue.fromInt(rolesValue)
            is Double -> CValue.fromDouble(rolesValue)
            is Float -> CValue.fromDouble(rolesValue.toDouble())
            is String -> CValue.fromString(rolesValue)
            is Bitmap -> CValue.fromBitmap(rolesValue)
            else -> convertListToCValue(this@OForm.roles)
        } ?: CValue.createNull()
        setProperty("Roles", rolesCValue)
    }

    companion object {
        /**
         * The unchecked cast does not check element types, so a wrong element type only shows up
         * when an element is used. A null conversion result fails the non-null cast. The input is
         * closed via use.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): OForm = cValue.use {
            OForm(
                roles = it.getProperty("Roles").use { v -> v.fromCValue(List::class) as List<CRoleSettings> }
            )
        }
    }
}
