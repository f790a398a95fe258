/*
 * Shows a Compose screen of style images with the stored slide aspect ratio. When the user picks
 * one, its id goes out as an add-slide object event and the fragment dismisses itself.
 * Dependencies are looked up through Koin's get each time the content is composed.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.compose.runtime.Composable
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvp.models.slides.Ratio
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.gslides.ui.views.compose.AddSlideScreen
import org.koin.android.ext.android.get

class SlideAddSlideFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = SlideAddSlideFragment::class.java.simpleName

        fun newInstance() = SlideAddSlideFragment()
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // If StyleLayoutsSubject holds no current value, an empty array is used, so the screen
        // gets no images rather than a null.
        val images: Array<StyleImage> = get<StyleLayoutsSubject>().current ?: emptyArray()
        AddSlideScreen(
                images,
                Ratio.getRatio(get<SlidePreferenceTool>().slideAspectRatio),
                onCloseListener = ::dismiss
        ) { slideId ->
            get<EventComponent>().sendObjectEvent(PEEvents.KTPEEventTypeAddSlide.value, slideId)
            // Dismiss runs only after the event has been sent. Closing without a pick goes through
            // onCloseListener and sends no event.
            dismiss()
        }
    }

}
