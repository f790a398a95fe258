/*
 * Shows a sheet for choosing between a standard and a widescreen slide size, and applies the
 * choice. The current size comes from the injected PresentationSizeSubject stream, and it decides
 * which of the two items is marked selected. Tapping an item stores an aspect-ratio code through
 * SlidePreferenceTool and then calls the editor's slide-size function. After that the sheet
 * closes. The companion's show pushes the fragment onto the back stack.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.inject
import app.ui.AppSelectItem
import app.ui.AppTopBar
import app.ui.NestedColumn
import lib.editors.base.data.FunctionObject
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gslides.R
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.slides.data.isWide
import lib.toolkit.base.managers.utils.FragmentUtils

class SlidesSizeFragment : BaseEditorsComposeFragment() {

    private val preferencesTool by inject<SlidePreferenceTool>()
    private val presentationSizeSubject by inject<PresentationSizeSubject>()

    @Composable
    override fun FragmentScope.ComposeContent() {

        // Starts as null until the subject emits, so neither item is marked selected in the
        // meantime.
        val size = presentationSizeSubject
            .subject
            .collectAsState(null)

        NestedColumn {
            AppTopBar(
                modifier = Modifier.height(48.dp),
                title = R.string.slides_presentation_settings,
                dragHandle = true,
                onNavClick = { dismiss() }
            )
            AppSelectItem(
                text = R.string.slide_standard_size,
                selected = size.value.let{ it != null && !it.isWide() },
                onClick = { setAspect(false) }
            )
            AppSelectItem(
                text = R.string.slide_widescreen_size,
                selected = size.value.let{ it != null && it.isWide() },
                dividerVisible = false,
                onClick = { setAspect(true) }
            )
        }
    }

    /**
     * Both branches save the same code to preferences that they pass to the editor call. The
     * height stays fixed, and only the width changes with the choice.
     */
    private fun setAspect(isWide: Boolean) {
        // Slide dimensions in EMU
        val width: Int
        val height = 6858000

        if (isWide) {
            // 12192000 / 6858000 ≈ 1.78, which is a 16:9 slide.
            width = 12192000
            preferencesTool.setSlideAspectRatio(14)
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, width, height, 14)
        } else {
            // 9144000 / 6858000 ≈ 1.33, which is a 4:3 slide.
            width = 9144000
            preferencesTool.setSlideAspectRatio(15)
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, width, height, 15)
        }
        dismiss()
    }

    companion object {
        val TAG = SlidesSizeFragment::class.java.simpleName

        private const val CHANGE_SIZE_SLIDE_FUNC = "changeSlideSize"

        fun newInstance(): SlidesSizeFragment {
            return SlidesSizeFragment()
        }

        fun show(manager: FragmentManager?) {
            // With a null manager nothing is shown, and there is no error.
            manager ?: return
            FragmentUtils.showFragment(
                manager = manager,
                fragment = newInstance(),
                containerId = R.id.fragmentContainer,
                tag = TAG,
                addToBackStack = true
            )
        }
    }
}
