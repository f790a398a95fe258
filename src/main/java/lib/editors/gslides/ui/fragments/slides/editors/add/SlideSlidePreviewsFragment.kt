/*
 * Shows a Compose screen of slide previews passed in as a Serializable array in the fragment
 * arguments. The current position comes from SlidePreviewSubject and the ratio from the stored
 * aspect-ratio preference. Choosing a slide sends its id as object event 1022 and then dismisses
 * the fragment. Callers must build it through newInstance, because the screen reads its previews
 * only from that argument key.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.mvp.models.slides.PreviewUI
import lib.editors.gslides.mvp.models.slides.Ratio
import lib.editors.gslides.rx.SlidePreviewSubject
import lib.editors.gslides.ui.views.compose.SlidesPreviewScreen
import app.util.withArguments as putArgs
import org.koin.android.ext.android.get

class SlideSlidePreviewsFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = SlideSlidePreviewsFragment::class.java.simpleName
        private const val KEY_PREVIEWS = "KEY_PREVIEWS"

        /**
         * Null entries are dropped before the list is stored as an array. An array is needed here
         * because ComposeContent reads it back as Array<PreviewUI>.
         */
        fun newInstance(previews: List<PreviewUI>) =
                SlideSlidePreviewsFragment().putArgs(KEY_PREVIEWS to previews.filterNotNull().toTypedArray())
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // From API 33 the type-checked getSerializable overload is used. Older versions fall back
        // to a cast that yields null on a mismatch. A missing bundle, key or type gives an empty
        // array.
        val slides = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(KEY_PREVIEWS, Array<PreviewUI>::class.java)
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                args.getSerializable(KEY_PREVIEWS) as? Array<PreviewUI>
            }
        } ?: emptyArray()
        // Until the position flow emits, -1 is passed to the screen as the position.
        val position = get<SlidePreviewSubject>().position.collectAsState(-1).value
        SlidesPreviewScreen(
                slides.toList(),
                position,
                Ratio.getRatio(get<SlidePreferenceTool>().slideAspectRatio),
                ::dismiss
        ) { slideId ->
            get<EventComponent>().sendObjectEvent(1022, slideId)
            dismiss()
        }
    }
}
