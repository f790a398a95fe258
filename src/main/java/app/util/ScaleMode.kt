package app.util

import java.io.Serializable

sealed class ScaleMode : Serializable {

    class Fit(val keepAspect: Boolean = true) : ScaleMode()

    @Suppress("CanSealedSubClassBeObject")
    class Fill : ScaleMode()

    @Suppress("CanSealedSubClassBeObject", "unused")
    class Crop : ScaleMode()

    @Suppress("CanSealedSubClassBeObject")
    class View : ScaleMode()

    companion object ScaleModeFactory {
        fun parse(mode: String): ScaleMode {
            when (mode) {
                "view" -> return View()
                "fill" -> return Fill()
                else -> return Fit()
            }
        }
    }
}
