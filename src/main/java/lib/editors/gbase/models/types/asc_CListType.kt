/*
 * Converts a list-type description, made of optional bullet, numbering and multilevel enum values,
 * to and from a CValue object with the keys Bullet, Num and MultiLvl. The cValue getter writes all
 * three keys and uses a CValue null for any unset field. fromCValue reads the same keys back into
 * a new instance, so the key names in both places must match.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscListBulletType
import lib.editors.gbase.models.enums.c_oAscListMultiLvlType
import lib.editors.gbase.models.enums.c_oAscListNumType

@CValueObject
data class asc_CListType(
    val bullet: c_oAscListBulletType? = null,
    val num: c_oAscListNumType? = null,
    val multiLvl: c_oAscListMultiLvlType? = null
) : ICValue {

    /**
     * Builds a fresh object on every access and caches nothing, so each read of cValue allocates a
     * new CValue.
     */
    override val cValue: CValue get() {
        val obj = CValue.createObject()

        // Lists and enums are converted differently; null maps to a CValue null
        obj.setProperty("Bullet", bullet?.let {
            val value: Any = it
            if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(it)
        } ?: CValue.createNull())

        obj.setProperty("Num", num?.let {
            val value: Any = it
            if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(it)
        } ?: CValue.createNull())

        obj.setProperty("MultiLvl", multiLvl?.let {
            val value: Any = it
            if (value is List<*>) convertListToCValue(value) else convertEnumToCValue(it)
        } ?: CValue.createNull())

        return obj
    }

    companion object {
        /**
         * Takes ownership of cValue: use releases it, and each property handle, once the block has
         * read it, so callers must not touch cValue again. Each key is decoded into its own enum
         * class.
         */
        fun fromCValue(cValue: CValue): asc_CListType {
            return cValue.use { cVal ->
                val bullet = cVal.getProperty("Bullet").use {
                    fromCValue(it, c_oAscListBulletType::class)
                }

                val num = cVal.getProperty("Num").use {
                    fromCValue(it, c_oAscListNumType::class)
                }

                val multiLvl = cVal.getProperty("MultiLvl").use {
                    fromCValue(it, c_oAscListMultiLvlType::class)
                }

                asc_CListType(bullet, num, multiLvl)
            }
        }
    }
}
