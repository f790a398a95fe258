/*
 * Lists tab leader kinds coded 0 to 5, some of them with a drawable.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum
import lib.editors.gbase.R

@CValueEnum
enum class c_oAscTabLeader(val value: Int) {
    Dot(0),
    Heavy(1),
    Hyphen(2),
    MiddleDot(3),
    None(4),
    Underscore(5);

    /**
     * Dot, Hyphen and Underscore return a drawable id and None returns -1; Heavy and MiddleDot
     * fall to else and return null.
     */
    fun getDrawable(): Int? {
        return when (this) {
            Dot -> R.drawable.drawable_border_type_3
            Hyphen -> R.drawable.drawable_border_type_6
            Underscore -> R.drawable.drawable_border_type_1
            None -> -1
            else -> null
        }
    }
}
