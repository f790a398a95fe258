package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

/**
 * Класс с позицией нижнего или верхнего колонтитула
 */
@CValueEnum
enum class hdrftr(val value: Int) {
    /**
     * Header is 0x00 and Footer is 0x01; there are no other positions.
     */
    Header(0x00),
    Footer(0x01),
}
