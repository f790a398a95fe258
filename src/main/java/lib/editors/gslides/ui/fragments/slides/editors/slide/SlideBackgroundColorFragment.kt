/*
 * Shows the background color picker for a slide. Picking a color sends a slide event that carries
 * a solid fill. Updates from the shared SlideSubject refresh which color is shown as selected.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import app.weldetix.SlideEventComponent
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gslides.rx.SlideSubject
import lib.editors.slides.data.Slide
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class SlideBackgroundColorFragment : ColorSettingsFragment(R.string.settings_color_background) {

    companion object {
        val TAG: String = SlideBackgroundColorFragment::class.java.simpleName

        fun newInstance(): SlideBackgroundColorFragment {
            return SlideBackgroundColorFragment()
        }
    }

    override fun autoClick() {
    }

    /**
     * Builds a new Slide with only its fill fields set and sends it as a slide event. The picked
     * color is converted by getArgbColor before it is sent.
     */
    override fun colorClick(intColor: Int) {
        get<SlideEventComponent>().sendObjectEvent(Events.KTEventTypeSlide.value, Slide().apply {
            fillSolid = getArgbColor(intColor, false)
            // solid color fill
            fillType = 3
        })
    }

    private val slideSubject: SlideSubject by inject()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener that subscribe registered under TAG, so updateView is no longer
        // called once the view is gone.
        slideSubject.unsubscribe(TAG)
    }

    override fun subscribe() {
        slideSubject.subscribe({
            updateView(it.fillSolid)
        }, TAG)
    }
}
