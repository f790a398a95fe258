/*
 * Shows thumbnails of the slides passed in through the fragment arguments and marks the slide at
 * the current position. Tapping a thumbnail sends an object event with its position, then closes
 * the fragment. The previews are stored as an array and read back on each composition.
 */
package lib.editors.gslides.ui.fragments.slides.editors.add

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.SlidesSubject
import lib.editors.gslides.ui.views.compose.SlidesPreviewScreen
import lib.editors.gslides.mvp.models.slides.Ratio
import lib.editors.gslides.mvp.models.slides.PreviewUI
import org.koin.android.ext.android.get
import app.weldetix.SlideEventComponent
import app.util.withArguments

class SlidesPreviewFragment : BaseEditorsComposeFragment() {

    companion object {

        val TAG: String = SlidesPreviewFragment::class.java.simpleName

        private const val KEY_PREVIEWS = "KEY_PREVIEWS"

        fun newInstance(previews: List<PreviewUI>): SlidesPreviewFragment {
            // Converts the list to an array, which is the form ComposeContent reads back as a
            // serializable argument.
            return SlidesPreviewFragment().withArguments(KEY_PREVIEWS to previews.toList().toTypedArray())
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        @Suppress("DEPRECATION")
        val previews = (
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable(KEY_PREVIEWS, Array<PreviewUI>::class.java)
            } else {
                arguments?.getSerializable(KEY_PREVIEWS) as? Array<PreviewUI>
            }
            ) ?: arrayOf()
        // Collects the slide position flow as state, starting at -1. The screen therefore receives
        // -1 as the selected position until the flow emits.
        val time = get<SlidesSubject>().position.collectAsState(-1)
        val ratio = Ratio.getRatio(get<SlidePreferenceTool>().slideAspectRatio)
        SlidesPreviewScreen(
            previews = previews.toList(),
            selected = time.value,
            ratio = ratio,
            onBack = { dismiss() },
            onClick = { position ->
                get<SlideEventComponent>().sendObjectEvent(1022, position)
                dismiss()
            }
        )
    }
}
