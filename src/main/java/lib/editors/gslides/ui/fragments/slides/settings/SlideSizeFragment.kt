/*
 * Shows a settings screen where the user picks standard or widescreen slide size. It observes
 * presentationSizeSubject as Compose state and marks whichever button matches the current size. A
 * tap stores an aspect code in SlidePreferenceTool, passes width, height and the same code to
 * FunctionObject.call, then dismisses the screen. The companion's show method places a new
 * instance into the slide fragment container.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.Toolbar
import app.util.FragmentTransactions.performTransaction
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.slides.data.isWide
import org.koin.android.ext.android.inject

class SlideSizeFragment : BaseEditorsComposeFragment() {
    private val preferencesTool by inject<SlidePreferenceTool>()
    private val presentationSizeSubject by inject<PresentationSizeSubject>()

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The value starts as null until the subject emits. While it is null, both buttons render
        // unmarked, because null == false and null == true are both false.
        val size by presentationSizeSubject.subject.collectAsState(null)

        NestedColumn {
            Toolbar(
                modifier = Modifier.height(48.dp),
                title = SlideString.slides_presentation_settings,
                canBack = true,
                onCloseListener = ::dismiss
            )
            // Standard is marked when the size reports not wide, and widescreen is marked below
            // when it reports wide, so at most one is marked.
            ResourceLabeledButton(
                titleResId = SlideString.slide_standard_size,
                icon = size?.isWide() == false,
                selected = size?.isWide() == false,
                onClick = { setAspect(false) }
            )
            ResourceLabeledButton(
                titleResId = SlideString.slide_widescreen_size,
                icon = size?.isWide() == true,
                selected = size?.isWide() == true,
                onClick = { setAspect(true) }
            )
        }
    }

    /**
     * The preference is written before the editor call, and dismiss runs last, so one tap both
     * applies the size and leaves the screen.
     */
    private fun setAspect(isWide: Boolean) {
        if (isWide) {
            // 16:9 slide size
            preferencesTool.slideAspectRatio = 14
            // Width over height gives 12192000 / 6858000 ≈ 1.778, which is 16/9.
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, 12192000, 6858000, 14)
        } else {
            // 4:3 slide size
            preferencesTool.slideAspectRatio = 15
            // This gives 9144000 / 6858000 ≈ 1.333, which is 4/3. The height matches the
            // widescreen branch, so only the width differs.
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, 9144000, 6858000, 15)
        }
        dismiss()
    }

    companion object {
        private const val CHANGE_SIZE_SLIDE_FUNC = "changeSlideSize"
        val TAG: String = SlideSizeFragment::class.java.simpleName

        fun newInstance(): SlideSizeFragment = SlideSizeFragment()

        /**
         * Does nothing when the manager is null. Otherwise a fresh instance goes into
         * SlideId.fragmentContainer under TAG.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.let {
                performTransaction(
                    it,
                    newInstance(),
                    SlideId.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }
}
