/*
 * Shows a Compose picker of slide layouts and sends the chosen layout index to the editor. Each
 * composition reads the current layout thumbnails (an empty array if none are set), the aspect
 * ratio stored in preferences, and the selected slide's layoutIndex from SlideSubject. That index
 * is collected as state, so the highlight recomposes when the subject emits. A tap sends a
 * change-layout object event carrying the tapped index.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import androidx.compose.runtime.collectAsState
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.get
import app.slides.resources.SlideString
import app.weldetix.SlideEventComponent
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.gslides.rx.SlideSubject
import lib.editors.gslides.ui.views.compose.AddSlideScreen
import lib.editors.gslides.mvp.models.slides.Ratio

class SlideLayoutFragment : BasePropertyFragment<ViewBinding>(fragmentTitle = SlideString.slides_settings_layout) {

    companion object {
        val TAG: String = SlideLayoutFragment::class.java.simpleName

        fun newInstance(): SlideLayoutFragment = SlideLayoutFragment()
    }

    override fun initViews() {
        initComposeView {
            val images = get<StyleLayoutsSubject>().current ?: emptyArray<StyleImage>()
            val ratio = Ratio.getRatio(get<SlidePreferenceTool>().slideAspectRatio)
            // -1 marks no selection when the subject has not emitted yet or the slide carries no
            // layoutIndex.
            val selection = get<SlideSubject>().subject.collectAsState(null).value?.layoutIndex ?: -1
            SlidesTheme {
                AddSlideScreen(images, ratio, selection) { index ->
                    get<SlideEventComponent>().sendObjectEvent(PEEvents.KTPEEventTypeChangeLayout.value, index)
                }
            }
        }
    }
}
