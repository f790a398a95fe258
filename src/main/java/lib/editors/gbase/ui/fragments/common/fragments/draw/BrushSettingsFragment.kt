package lib.editors.gbase.ui.fragments.common.fragments.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gbase.R
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import org.koin.android.ext.android.get

class BrushSettingsFragment : BaseComposeSettingsFragment(settingTitle = R.string.settings_draw_brush) {

    companion object {
        fun newInstance(): BrushSettingsFragment = BrushSettingsFragment()
    }

    @Composable
    override fun ComposeContent() {

        // remember keeps one DrawSubject across recompositions instead of resolving it through
        // Koin each time.
        val subject = remember { get<DrawSubject>() }
        val current = subject.current

        // With no current draw state, the screen shows scale 0.5 and full opacity, and no color.
        BrushScreen(
            brushColor = current?.color,
            brushScale = current?.scale ?: 0.5f,
            brushOpacity = current?.opacity ?: 1f,
            onColorChange = subject::setColor,
            onScaleChange = subject::setScale,
            onOpacityChange = subject::setOpacity
        )
    }
}
