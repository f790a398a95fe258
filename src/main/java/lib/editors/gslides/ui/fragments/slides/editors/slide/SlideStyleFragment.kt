/*
 * Lets the user pick a slide background colour: a colour tap sends a slide event with a solid
 * fill, and slides pushed through the shared subject refresh the shown colour. The subject
 * subscription is keyed by TAG and removed by that key in onDestroyView.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import lib.editors.base.data.constants.Events
import lib.editors.gbase.ui.fragments.common.fragments.property.color.ColorSettingsFragment
import lib.editors.gslides.di.EventComponent
import lib.editors.gslides.rx.SlideSubject
import lib.editors.slides.data.Slide
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class SlideStyleFragment : ColorSettingsFragment(lib.editors.gbase.R.string.settings_color_background) {

    private val slideSubject: SlideSubject by inject()

    companion object {
        val TAG: String = SlideStyleFragment::class.java.simpleName

        fun newInstance(): SlideStyleFragment {
            val fragment = SlideStyleFragment()
            return fragment
        }
    }

    override fun colorClick(intColor: Int) {
        val slide =
            lib.editors.slides.data.Slide().apply {
                fillSolid = getArgbColor(intColor, false)
                fillType = 3
            }
        getKoinScope().get<EventComponent>().sendObjectEvent(Events.KTEventTypeSlide.value, slide)
    }

    override fun autoClick() {}

    override fun subscribe() {
        slideSubject.subscribe({ slide: Slide -> updateView(slide.fillSolid) }, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        slideSubject.unsubscribe(TAG)
    }
}
