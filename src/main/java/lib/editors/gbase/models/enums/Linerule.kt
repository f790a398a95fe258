package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

/**
 * Класс с типом промежутка между строками
 */
@CValueEnum
enum class linerule(val value: Int) {
    /**
     * AtLeast is 0x00, so the zero value is not Auto.
     */
    AtLeast(0x00),
    Auto(0x01),
    Exact(0x02)
}
