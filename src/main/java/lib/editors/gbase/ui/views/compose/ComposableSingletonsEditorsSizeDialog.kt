/*
 * Holds composable lambdas for the size dialog: two row-scoped button labels read from string
 * resources, and a lambda that opens EditorsSizeDialog with inch units.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.R

object `ComposableSingletons$EditorsSizeDialogKt` {
    /**
     * Label text comes from resources, so it follows the device locale.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.main_settings_done))
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.main_settings_cancel))
    }

    /**
     * Width, height and every limit are 0.0 with fixed aspect. The unit-change and cancel
     * callbacks do nothing, and the trailing two-argument callback ignores both values.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        EditorsSizeDialog(measureUnit = MeasureUnit.Inch(),
            width = 0.0,
            height = 0.0,
            minWidth = 0.0,
            minHeight = 0.0,
            maxWidth = 0.0,
            maxHeight = 0.0,
            fixedAspect = true,
            onMeasureUnitChange = {},
            onCancel = {}
        ) { _, _ -> }
    }
}
