/*
 * Converts a table-of-contents style, made of a name and a level, between this data class and a
 * CValue object with the keys "Name" and "Lvl". fromCValue decodes it, and the cValue getter
 * encodes it under the same two keys.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
public data class CTableOfContentsStyle(
    val name: String? = null,
    val lvl: Int? = null,
) : ICValue {
    public companion object {
        public fun fromCValue(cValue: CValue): CTableOfContentsStyle {
            return cValue.use {
                CTableOfContentsStyle(
                    cValue.getProperty("Name").use { it.fromCValue(String::class) },
                    cValue.getProperty("Lvl").use { it.fromCValue(Int::class) },
                )
            }
        }
    }

    public override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                // An unset field is written as an explicit null property, not left out. For
                // example, CTableOfContentsStyle(lvl = 2) yields Name = null and Lvl = 2.
                this.setProperty("Name", this@CTableOfContentsStyle.name?.let { CValue.fromString(it) } ?: CValue.createNull())
                this.setProperty("Lvl", this@CTableOfContentsStyle.lvl?.let { CValue.fromInt(it) } ?: CValue.createNull())
            }
        }
}
