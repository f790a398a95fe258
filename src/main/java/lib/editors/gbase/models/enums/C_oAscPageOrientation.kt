/*
 * Two codes: PagePortrait 0 and PageLandscape 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscPageOrientation(val value: Int) {
    PagePortrait(0),
    PageLandscape(1)
}
