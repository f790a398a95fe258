package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.rx.CellInfoSubject
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class CellsTextOrientationFragment : BaseComposePropertyFragment(R.string.settings_text_orientation_title) {
    private val cellInfoSubject by inject<CellInfoSubject>()

    @Composable
    override fun ComposeContent() {
        // Starting from current lets the first frame show the last known cell rather than waiting
        // for an emission.
        val cellInfo = cellInfoSubject.subject.collectAsState(cellInfoSubject.current).value
        // Null cellInfo or angle shows as 0; toInt truncates toward zero, so 45.7 becomes 45.
        MainScreen(degrees = cellInfo?.angle?.toInt() ?: 0) {
            // Only angle is set, converted back to Double.
            getKoinScope().get<EventComponent>().setCellInfo { angle = it.toDouble() }
        }

    }

    companion object {
        fun newInstance() = CellsTextOrientationFragment()
    }
}
