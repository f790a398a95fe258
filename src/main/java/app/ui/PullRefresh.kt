/*
 * Wraps any content in a Box that reacts to pull-down gestures and draws a Material pull-refresh
 * indicator over it. One state object, remembered from the caller's refreshing flag, callback and
 * distances, is shared by the pullRefresh modifier, which feeds it drag deltas, and by the
 * indicator, which reads it to place and animate itself.
 */
package app.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefresh(
  refreshing: Boolean,
  onRefresh: () -> Unit,
  modifier: Modifier = Modifier,
  refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
  refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset,
  backgroundColor: Color = MaterialTheme.colors.surface,
  indicatorColor: Color = MaterialTheme.colors.primary,
  scale: Boolean = false,
  content: @Composable () -> Unit,
) {
  // The state only reports a release past refreshThreshold through onRefresh; the spinner stays
  // only while the caller passes refreshing as true.
  val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh, refreshThreshold, refreshingOffset)
  Box(modifier.pullRefresh(pullRefreshState)) {
    content()
    // Drawn after content so it sits above it, pinned to the top center of the Box.
    PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter),
      backgroundColor = backgroundColor, contentColor = indicatorColor, scale = scale)
  }
}
