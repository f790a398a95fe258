package lib.editors.gbase.ui.views.common.gradient

import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.models.enums.c_oAscFillGradType

/**
 * Gradient kind; value is the core's gradient type (c_oAscFillGradType).
 */
sealed class GradientMode(val value: Int, @StringRes val title: Int) {
    object Linear : GradientMode(c_oAscFillGradType.GRAD_LINEAR.value, R.string.shape_fill_gradient_style_linear)
    object Radial : GradientMode(c_oAscFillGradType.GRAD_PATH.value, R.string.shape_fill_gradient_style_radial)

    companion object {
        /** Unknown or missing types read as linear. */
        fun parse(value: Int?): GradientMode = if (value == Radial.value) Radial else Linear
    }
}
