/*
 * Draws one Tab per label, marking as selected the tab whose index equals refreshCountValue of the
 * shared selectedTab state, and passing that index to setRefreshCountValue when the tab is
 * clicked.
 */
package app.debug2

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

internal class TabRowContent(
    private val tabs: List<String>,
    private val selectedTab: MutableIntState
) {

    @Composable
    private fun renderTabs() {
        tabs.forEachIndexed { i, label ->
            val selected = refreshCountValue(selectedTab) == i
            // Keyed by i, so each tab keeps the same handler across recompositions.
            val onClickTab: () -> Unit = remember(i) { { setRefreshCountValue(selectedTab, i) } }
            Tab(
                selected = selected,
                onClick = onClickTab,
                text = { TabLabelContent(label).invoke() }
            )
        }
    }

    @Composable
    operator fun invoke() = renderTabs()
}
