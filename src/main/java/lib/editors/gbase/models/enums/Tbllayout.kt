package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

/**
 * Класс с типом компоновки для таблицы
 */
@CValueEnum
enum class tbllayout(val value: Int) {
    /**
     * Fixed is 0x00 and AutoFit is 0x01; there are only two layouts.
     */
    Fixed(0x00),
    AutoFit(0x01)
}
