/*
 * Renders ExpandedSection using the section that state returns at composition time, passing the
 * three string callbacks through unchanged.
 */
package app.ui.icons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import state.SectionState

/**
 * Calls [ExpandedSection].
 */
class AnimatedVerticalFadeContent(
    private val state: SectionState,
    private val onFirst: (String) -> Unit,
    private val onSecond: (String) -> Unit,
    private val onThird: (String) -> Unit,
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        ExpandedSection(state.section(), onFirst, onSecond, onThird)
    }
}
