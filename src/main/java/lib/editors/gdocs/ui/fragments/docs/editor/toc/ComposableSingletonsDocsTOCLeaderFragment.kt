/*
 * Holds a composable lambda that renders DocsTOCLeaderScreen at 360 dp wide, with the None leader
 * selected and a click handler that does nothing.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.models.enums.c_oAscTabLeader

// Preview content for the TOC leader screen.
internal object ComposableSingletonsDocsTOCLeaderFragment {
    val lambda1: @Composable () -> Unit = {
        DocsTOCLeaderScreen(Modifier.width(360.dp), c_oAscTabLeader.None, {})
    }
}
