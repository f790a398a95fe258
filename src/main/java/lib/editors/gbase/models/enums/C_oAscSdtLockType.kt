/*
 * Four lock states coded 0 to 3; Unlocked is the last, 3.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSdtLockType(val value: Int) {
    ContentLocked(0),
    SdtContentLocked(1),
    SdtLocked(2),
    Unlocked(3)
}
