/*
 * Builds the table border settings screen as Compose content: a slider for border thickness, a
 * color row that opens a picker fragment, and a grid of border style buttons. ComposeContent gets
 * a TableBorderViewModel from Koin, collects its state and passes selectedSize and selectedColor
 * down to the controls. Each control reports user choices back through the view model's setters.
 * New state then re-seeds the slider, because its remembered position is keyed on the selected
 * size. The KEY_FROM_RIBBON argument decides which fragment manager hosts the color picker.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.types.asc_CColor
import lib.editors.gbase.mvp.models.BorderSize
import lib.editors.gbase.mvp.models.TableBorderStyle
import lib.editors.gbase.mvvm.TableBorderViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import app.ui.AppScaffold
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.ShowIcon as ShowIconWithDefaults
import app.util.withArguments
import theme.iconSecondary
import lib.editors.gbase.R as ToolkitR

class TableBorderFragment : BaseComposePropertyFragment(R.string.settings_table_border) {

    @Composable
    private fun TableBorderPreview() {
        // Renders the same screen content as the fragment, wrapped in DocsTheme.
        DocsTheme {
            ComposeContent()
        }
    }

    @Composable
    private fun BorderColorItem(color: asc_CColor?, size: BorderSize, onSetBorderColor: (asc_CColor) -> Unit) {
        // Arguments set with fromRibbon = true use parentFragmentManager. Missing arguments or
        // false use activityFragmentManager. The !! throws if the chosen manager is null.
        val fragmentManager = when (arguments?.getBoolean(KEY_FROM_RIBBON) == true) {
            true -> parentFragmentManager
            false -> activityFragmentManager
        }!!
        // A null color becomes Color.Unspecified, which is used both for the swatch and for the
        // value handed to the picker.
        val colorInt = color?.toComposeColor() ?: Color.Unspecified
        ListItemCheckbox(
            title = stringResource(R.string.settings_color),
            onClick = {
                showFragmentWithResult(
                    TableBorderColorFragment.newInstance(colorInt.toArgb(), with(BorderSize) { size.toMm() }),
                    fragmentManager
                ) { data ->
                    if (data.containsKey("KEY_BORDER_COLOR")) {
                        // The color is applied only if the picker's result bundle holds the key,
                        // so closing without a choice leaves the border color unchanged. The ARGB
                        // int is turned back into an asc_CColor before it reaches the view model.
                        val resultColor = data.getInt("KEY_BORDER_COLOR")
                        onSetBorderColor(ColorSettingsFragment.getAscCColorFromInt(resultColor))
                    }
                }
            },
            endContent = {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorInt)
                )
                Icon(
                    painter = painterResource(ToolkitR.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.iconSecondary
                )
            }
        )
    }

    /**
     * Keeps a float slider position that is local to this composable and reports a BorderSize only
     * when the user lets go.
     */
    @Composable
    fun BorderSizeSlider(
        initialSize: BorderSize,
        onSetBorderSize: (BorderSize) -> Unit
    ) {
        // Local slider state, reset whenever the initial size changes
        var sliderPosition by remember(initialSize) {
            // The slider works in index space, not in points, so the size is first mapped to its
            // slider index.
            mutableFloatStateOf(with(BorderSize) { initialSize.toSliderIndex() })
        }

        // Derived from the live position rather than from initialSize, so the pt label follows the
        // thumb during a drag before anything is committed.
        val currentSize = BorderSize.fromSliderIndex(sliderPosition)
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.settings_table_border_size),
                modifier = Modifier.padding(vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Steps counts the stops between the two ends, so entries.size - 2 gives one
                // position per BorderSize entry. For example, with eight entries steps is 6, and
                // the stops land on 0, 1, …, 7 to match the 0f..7f range.
                Slider(
                    value = sliderPosition,
                    onValueChange = { sliderPosition = it },   // UI ONLY
                    modifier = Modifier.weight(1f),
                    valueRange = 0f..7f,
                    steps = BorderSize.entries.size - 2,
                    onValueChangeFinished = {
                        // The new size is reported only once dragging ends
                        onSetBorderSize(BorderSize.fromSliderIndex(sliderPosition))
                    }
                )

                // The fixed 72dp width keeps the slider from changing width as the label text
                // changes length.
                Text(
                    text = stringResource(R.string.settings_table_border_size_pt, currentSize.pt.toString()),
                    modifier = Modifier
                        .width(72.dp)
                        .padding(end = 16.dp),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            ShowIconWithDefaults()
        }
    }

    /**
     * Takes the RowScope explicitly because weight is only available inside a row scope. Every
     * button in a row gets an equal share of the width.
     */
    @Composable
    private fun BorderStyleButton(scope: RowScope, image: String, description: Int? = null, onClick: () -> Unit) {
        IconButton(
            modifier = scope.run { Modifier.weight(1f) },
            onClick = onClick
        ) {
            Icon(
                painter = painterResource(res().getIcon(image)),
                tint = MaterialTheme.colorScheme.onSurface,
                contentDescription = description?.let { stringResource(it) }
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun BorderStyleList(onSetBorderStyle: (TableBorderStyle) -> Unit) {
        // The row wraps after five buttons. One button is emitted per TableBorderStyle entry, in
        // declaration order, and none has a content description.
        FlowRow(
            modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            maxItemsInEachRow = 5,
            content = {
                for (style in TableBorderStyle.entries) {
                    BorderStyleButton(
                        scope = this,
                        image = style.iconRes,
                        description = null,
                        onClick = { onSetBorderStyle(style) }
                    )
                }
            },
        )
    }

    @Composable
    override fun ComposeContent() {
        // Fails fast with an error when no ViewModelStoreOwner is available in the composition.
        val viewModel: TableBorderViewModel = koinViewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )

        // Each state emission from the view model recomposes the controls below with the new size
        // and color.
        val state by viewModel.state.collectAsState()

        AppScaffold {
            NestedColumn {
                BorderSizeSlider(
                    initialSize = state.selectedSize,
                    onSetBorderSize = viewModel::setBorderSize
                )
                // Receives the selected size as well, because the picker is opened with that size
                // converted to millimetres.
                BorderColorItem(
                    color = state.selectedColor,
                    size = state.selectedSize,
                    onSetBorderColor = viewModel::setBorderColor
                )
                // Style buttons only send the chosen preset. No selection is read back from state
                // here.
                BorderStyleList(onSetBorderStyle = viewModel::setBorderStyle)
            }
        }
    }

    // Converts the editor's 0..255 channel values to a Compose color
    private fun asc_CColor?.toComposeColor(): Color? {
        // Alpha is scaled the same way as the colour channels, for example a = 255 gives 1f. A
        // null receiver returns null, so the caller picks its own fallback.
        if (this != null) {
            return Color(r / 255f, g / 255f, b / 255f, a / 255f)
        }
        return null
    }

    companion object {
        /**
         * The bundle key under which newInstance stores the ribbon flag that BorderColorItem
         * reads.
         */
        private const val KEY_FROM_RIBBON = "KEY_FROM_RIBBON"

        /**
         * The default of false makes the color picker open on the activity's fragment manager.
         */
        fun newInstance(fromRibbon: Boolean = false): TableBorderFragment {
            return TableBorderFragment().withArguments(KEY_FROM_RIBBON to fromRibbon)
        }
    }
}
