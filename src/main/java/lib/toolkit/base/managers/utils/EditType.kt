/*
 * Serializable edit modes; parse turns a mode string into one of them.
 */
package lib.toolkit.base.managers.utils

import java.io.Serializable

sealed class EditType : Serializable {

    class Edit(val keepAspect: Boolean = true) : EditType()

    @Suppress("CanSealedSubClassBeObject")
    class Fill : EditType()

    @Suppress("CanSealedSubClassBeObject", "unused")
    class Crop : EditType()

    @Suppress("CanSealedSubClassBeObject")
    class View : EditType()

    companion object EditTypeFactory {
        /**
         * Only "view" and "fill" are recognised. Any other string, empty included, gives Edit with
         * keepAspect true, and Crop is never returned.
         */
        fun parse(mode: String): EditType {
            when (mode) {
                "view" -> return View()
                "fill" -> return Fill()
                else -> return Edit()
            }
        }
    }
}
