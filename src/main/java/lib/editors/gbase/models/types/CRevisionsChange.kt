/*
 * Holds one revision-change marker (position, move kind and id, author, time, colour, optional
 * range) and converts it to and from a CValue object whose property names mirror the fields. The
 * cValue getter builds a new object on each read, and the companion's fromCValue reads the same
 * keys back. A key renamed in one place must also be renamed in the other.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscRevisionsMove

@CValueObject
data class CRevisionsChange(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val moveType: c_oAscRevisionsMove = c_oAscRevisionsMove.NoMove,
    val moveId: String = "",
    val userName: String = "",
    val userId: String = "",
    val dateTime: String = "",
    val userColor: asc_CColor = asc_CColor(),
    val startPos: Int? = null,
    val endPos: Int? = null,
    val movedDown: Boolean = false
) : ICValue {
    /**
     * Each setter falls back to an explicit null when its converter returns null. Unless the
     * colour conversion throws, the object therefore carries all eleven keys.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        setProperty("X", CValue.fromDouble(x) ?: CValue.createNull())
        setProperty("Y", CValue.fromDouble(y) ?: CValue.createNull())
        setProperty("MoveType", convertEnumToCValue(moveType) ?: CValue.createNull())
        setProperty("MoveId", CValue.fromString(moveId) ?: CValue.createNull())
        setProperty("UserName", CValue.fromString(userName) ?: CValue.createNull())
        setProperty("UserId", CValue.fromString(userId) ?: CValue.createNull())
        setProperty("DateTime", CValue.fromString(dateTime) ?: CValue.createNull())
        // Annotated classes are converted directly; plain data classes fall back with a warning
        val colorAnnotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
        val userColorValue = if (colorAnnotation == null) {
            // The check looks at the asc_CColor class, not at the userColor instance, so every
            // CRevisionsChange takes the same branch.
            if (!asc_CColor::class.isData) {
                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
            }
            Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
            convertDataClassToCValue(userColor)
        } else {
            convertAnnotatedObjectToCValue(userColor)
        }
        setProperty("UserColor", userColorValue ?: CValue.createNull())
        // A null startPos, and likewise endPos, is stored as a null property rather than left out.
        setProperty("StartPos", startPos?.let { CValue.fromInt(it) } ?: CValue.createNull())
        setProperty("EndPos", endPos?.let { CValue.fromInt(it) } ?: CValue.createNull())
        setProperty("MovedDown", CValue.fromBoolean(movedDown) ?: CValue.createNull())
    }

    companion object {
        /**
         * `use` closes the incoming CValue and each property value after it is read. Every field
         * except startPos and endPos is unwrapped with !!. If the generic fromCValue returns null
         * for, say, "X", construction throws a NullPointerException even though x defaults to 0.0.
         */
        fun fromCValue(cValue: CValue): CRevisionsChange = cValue.use {
            CRevisionsChange(
                x = it.getProperty("X").use { value ->
                    fromCValue(value, Double::class)!!
                },
                y = it.getProperty("Y").use { value ->
                    fromCValue(value, Double::class)!!
                },
                moveType = it.getProperty("MoveType").use { value ->
                    fromCValue(value, c_oAscRevisionsMove::class)!!
                },
                moveId = it.getProperty("MoveId").use { value ->
                    fromCValue(value, String::class)!!
                },
                userName = it.getProperty("UserName").use { value ->
                    fromCValue(value, String::class)!!
                },
                userId = it.getProperty("UserId").use { value ->
                    fromCValue(value, String::class)!!
                },
                dateTime = it.getProperty("DateTime").use { value ->
                    fromCValue(value, String::class)!!
                },
                userColor = it.getProperty("UserColor").use { value ->
                    fromCValue(value, asc_CColor::class)!!
                },
                startPos = it.getProperty("StartPos").use { value ->
                    fromCValue(value, Int::class)
                },
                endPos = it.getProperty("EndPos").use { value ->
                    fromCValue(value, Int::class)
                },
                movedDown = it.getProperty("MovedDown").use { value ->
                    fromCValue(value, Boolean::class)!!
                }
            )
        }
    }
}
