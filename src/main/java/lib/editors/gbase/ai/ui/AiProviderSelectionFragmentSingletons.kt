/*
 * Holds ready-made composable lambdas as fields of one object, so each is built once and shared
 * instead of being recreated at each use. The fields cover icons, labels, an empty-list
 * placeholder and sample screens. Fields with a RowScope receiver fit row-scoped content slots,
 * fields with a LazyItemScope receiver fit lazy list items, and the plain ones fit slots with no
 * receiver. Only lambda12 uses another field: it passes lambda11 as its content. The last three
 * build fixed sample data and render whole screens with callbacks that do nothing.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.ai.model.AiModel
import lib.editors.gbase.ai.model.AiProvider
import lib.editors.gbase.ai.model.AiSettings
import lib.editors.gbase.ai.model.AiSettingsProfile
import lib.editors.gbase.ai.viewmodel.AiUiState
import lib.editors.gbase.managers.tools.res

/** @suppress */
internal object AiProviderSelectionFragmentSingletons {
    /**
     * The icon's drawable id comes from res().getIcon with a name string on each composition. The
     * tint follows the theme's onSurface color, so the icon changes with the theme.
     */
    @JvmField
    val lambda1: @Composable (() -> Unit) = @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(id = res().getIcon("ic_edit_add")),
            contentDescription = stringResource(R.string.ai_add_model),
            tint = MaterialTheme.colors.onSurface
        )
    }

    /**
     * The RowScope receiver lets this be passed where a row-scoped slot is expected. It adds only
     * the edit label, and lambda3 does the same for delete.
     */
    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_edit_model))
    }

    @JvmField
    val lambda3: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_delete_model))
    }

    @JvmField
    val lambda4: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_model_name))
    }

    /**
     * This renders the same required-name string as lambda8, but the two are separate fields.
     */
    @JvmField
    val lambda5: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_model_name_required))
    }

    @JvmField
    val lambda6: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_provider))
    }

    @JvmField
    val lambda7: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_api_key))
    }

    @JvmField
    val lambda8: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_model_name_required))
    }

    /**
     * The null contentDescription leaves the label text as the only part that accessibility
     * services read for this row.
     */
    @JvmField
    val lambda9: @Composable (RowScope.() -> Unit) = @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_refresh),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // Puts 8 dp between the 20 dp icon and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.ai_load_models))
    }

    @JvmField
    val lambda10: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(R.string.ai_available_models),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * The text color is onSurface at 0.6 alpha, so this placeholder is dimmed compared with normal
     * body text.
     */
    @JvmField
    val lambda11: @Composable (() -> Unit) = @Composable {
        Text(
            text = stringResource(R.string.ai_none_selected),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.body2
        )
    }

    /**
     * Wraps lambda11 in a full-width Surface with the theme's surface color. lambda11 is read only
     * when this lambda runs.
     */
    @JvmField
    val lambda12: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.surface,
            content = lambda11
        )
    }

    @JvmField
    val lambda13: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_provider))
    }

    @JvmField
    val lambda14: @Composable (RowScope.() -> Unit) = @Composable {
        Text(stringResource(R.string.ai_add_provider))
    }

    /**
     * Builds a list with one profile marked as the default and shows ProvidersListScreen with it.
     * Every callback is empty, so taps on the screen change nothing.
     */
    @JvmField
    val lambda15: @Composable (() -> Unit) = @Composable {
        val settings = AiSettings(
            provider = AiProvider.OPENAI,
            apiKey = "test-key",
            model = "gpt-4"
        )
        val profiles = listOf(
            AiSettingsProfile(
                id = "1",
                name = "GPT-4 Profile",
                settings = settings,
                isDefault = true
            )
        )
        ProvidersListScreen(
            uiState = AiUiState(profiles = profiles),
            onAddProvider = {},
            onEditProfile = {},
            onDelete = {},
            onSetDefault = {},
            onDismiss = {}
        )
    }

    /**
     * Renders one model with isSelected set to true and null as the third positional argument.
     */
    @JvmField
    val lambda16: @Composable (() -> Unit) = @Composable {
        ModelSelectionItem(
            model = AiModel(
                id = "GPT-4",
                name = "gpt-4",
                provider = AiProvider.OPENAI
            ),
            isSelected = true,
            null
        )
    }

    /**
     * Both arguments are passed as null.
     */
    @JvmField
    val lambda17: @Composable (() -> Unit) = @Composable {
        AiProviderSelectionScreen(null, null)
    }
}
