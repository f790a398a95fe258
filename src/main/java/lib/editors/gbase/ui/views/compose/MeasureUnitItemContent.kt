package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import lib.editors.gbase.mvp.models.MeasureUnit
import theme.textColor

/**
 * Internal lambda object used as the content slot of each dropdown menu item
 * inside the unit dropdown.
 *
 * Renders the unit's localized title as a [Text].
 *
 * @property unit The [MeasureUnit] this menu item represents.
 */
internal class MeasureUnitItemContent(
    private val unit: MeasureUnit,
) {

    /**
     * Composes this menu item's content: a [Text] with the localized title
     * of [unit].
     *
     * @param rowScope The [RowScope] provided by the menu item's content slot.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        // unit.title is resolved as a string resource for the current configuration, so the label
        // follows the app's locale.
        Text(
            text = stringResource(unit.title),
            color = MaterialTheme.colors.textColor(),
            style = MaterialTheme.typography.body1,
        )
    }
}
