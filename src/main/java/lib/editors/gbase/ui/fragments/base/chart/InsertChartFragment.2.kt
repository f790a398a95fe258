package lib.editors.gbase.ui.fragments.base.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.ChartGroup
import lib.editors.gbase.mvp.models.ChartItem
import lib.editors.gbase.mvp.models.ChartType
import org.koin.androidx.compose.get
import app.ui.NestedColumn
import app.ui.titledItem

@Composable
fun ChartGroupsScreen(
    modifier: Modifier = Modifier,
    chartGroups: List<ChartGroup> = emptyList(),
    onClick: (ChartGroup) -> Unit
) {
    NestedColumn {
        // An empty list renders an empty column.
        chartGroups.forEach { group ->
            val title = stringResource(group.title)
            val icon = get<EditorResources>().getIcon(group.icon)
            titledItem(title = title, icon = icon) { onClick(group) }
        }
    }
}

@Composable
@Preview
private fun ChartGroupsScreenPreview() = PreviewScope {
}

@Composable
@Preview
private fun ChartTypesPreview() = PreviewScope {
}

@Composable
fun ChartTypesScreen(
    charts: List<ChartItem>,
    selectedType: Int? = null,
    onClick: (ChartType) -> Unit
) {
    // The same value sets both the outer padding and the gaps between rows and columns.
    val spacing = 16.dp
    // The interop connection lets the grid share nested scrolling with an enclosing View-based
    // scroll parent.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        itemsIndexed(charts) { _, chart ->
            Box(contentAlignment = Alignment.Center) {
                // This inner Box wraps the icon tightly, so the check mark's BottomEnd alignment
                // and 8dp offset are measured from the icon's corner rather than the grid cell's.
                // The outer Box centres the pair in the cell.
                Box {
                    // Only the chart image takes clicks, not the padding around it in the cell.
                    Image(
                        ImageVector.vectorResource(res().getIcon(chart.image)),
                        null,
                        Modifier.clickable { onClick(chart.type) }
                    )
                    // A null selectedType shows no check mark. Otherwise the mark goes on every
                    // chart whose type value equals it.
                    if (selectedType != null && chart.type.value == selectedType) {
                        // Check mark shifted slightly past the corner of the chart icon
                        Image(
                            ImageVector.vectorResource(get<EditorResources>().getIcon("ic_checked")),
                            null,
                            Modifier
                                .align(Alignment.BottomEnd)
                                .offset { IntOffset(8.dp.roundToPx(), 8.dp.roundToPx()) }
                        )
                    }
                }
            }
        }
    }
}
