/*
 * Shows a text orientation setting for the current cell. It reads the cell state from the shared
 * CellStateSubject, passes the angle to MainScreen, and writes a picked angle back through
 * CellActionsComponent.setCellInfo.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.android.ext.android.get
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject

internal class OrientationFragment : BaseComposePropertyFragment(R.string.settings_text_orientation_title) {

    private val cellInfoSubject : CellStateSubject by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    @Composable
    override fun ComposeContent() {
        // Seeded with the subject's current value, so the first frame shows the present angle
        // instead of waiting for an emission.
        val value by cellInfoSubject.subject.collectAsState(cellInfoSubject.current)

        MainScreen(
            currentAngle = value?.angle?.toInt() ?: 0,
            onClick = {
                get<CellActionsComponent>().setCellInfo {
                    // The screen works in whole degrees; toInt above truncates, so a stored 45.7
                    // shows as 45.
                    angle = it.toDouble()
                }
            },
        )
    }

    companion object {
        fun newInstance() = OrientationFragment()
    }
}
