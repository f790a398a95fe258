/*
 * Holds ready-made composable lambdas for the number-format editor: five icons drawn from vector
 * drawables and a decimal field that renders MainScreen with fixed values. Each is a property of a
 * single object, so every caller shares the same lambda. Each lambda reads resources and theme
 * only when it is composed. The icons pass a null content description, so none of them carries an
 * accessibility label of its own.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.navigation.compose.rememberNavController
import em.b1_2
import lib.editors.gbase.managers.tools.res
import lib.editors.resources.R
import androidx.compose.ui.graphics.Color

internal object FormatComposables {
    /**
     * Tinted with Color.Unspecified instead of the onSurface colour the other icons use.
     */
    val percentageIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.gc_ic_format_percentage),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

    val currencyIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.gc_ic_format_currency),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    val decreaseDecimalIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.gc_ic_decrease_decimal),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    val increaseDecimalIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.gc_ic_increase_decimal),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Unlike the other icons, this one looks up its drawable by name through
     * res().getIcon("ic_info") rather than by a generated R id.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = res().getIcon("ic_info")),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Renders MainScreen as a static sample. The text is fixed at "0.00" and edit mode is off.
     * Every callback ignores its input, and onSubscribe and onChangeExchRate always answer false.
     */
    val decimalField: @Composable () -> Unit = {
        MainScreen(
            model = rememberNavController(),
            text = "0.00",
            onAction = b1_2.e(),
            isEditMode = false,
            onClickColor = {},
            onClickType = {},
            onDecimalPlacesChange = { _, _ -> },
            onSubscribe = { false },
            onChangeExchRate = { _, _ -> false },
            onTranslate = {},
            onNegativeNumbersColor = {},
            onChangeType = {},
        )
    }

}
