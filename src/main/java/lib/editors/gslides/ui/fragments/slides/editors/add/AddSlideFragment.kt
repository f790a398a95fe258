/*
 * Shows a picker of slide layout styles sized by the current slide aspect ratio. Picking a style
 * turns it into an add-slide event carrying the style's position, then the picker closes.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import androidx.compose.runtime.Composable
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.StyleLayoutsSubject
import lib.editors.gslides.ui.views.compose.AddSlideScreen
import lib.editors.gslides.mvp.models.slides.Ratio
import org.koin.android.ext.android.get
import app.weldetix.SlideEventComponent

class AddSlideFragment : BaseEditorsComposeFragment() {

    companion object {

        val TAG: String = AddSlideFragment::class.java.simpleName

        fun newInstance(): AddSlideFragment {
            return AddSlideFragment()
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Reads the layout images once from the subject's current value. A null current value
        // becomes an empty list, so the screen gets no styles rather than failing.
        val images = get<StyleLayoutsSubject>().current.orEmpty()
        // Turns the stored aspect ratio preference into the Ratio value the screen takes.
        val ratio = Ratio.getRatio(get<SlidePreferenceTool>().slideAspectRatio)
        // A style click sends the add-slide event with that style's position, then dismisses.
        // Closing only dismisses and sends nothing.
        AddSlideScreen(
            styles = images,
            ratio = ratio,
            onCloseListener = { dismiss() },
            onStyleClick = { position ->
                get<SlideEventComponent>().sendObjectEvent(PEEvents.KTPEEventTypeAddSlide.value, position)
                dismiss()
            }
        )
    }
}
