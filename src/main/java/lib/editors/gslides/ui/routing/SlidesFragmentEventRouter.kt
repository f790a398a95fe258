/*
 * Decides which screen opens for a fragment event in the presentation editor. Hyperlink, slide and
 * table events each get a new fragment here, and any other event falls through to the base
 * router's choice, which may be null.
 */
package lib.editors.gslides.ui.routing

import androidx.fragment.app.Fragment
import lib.editors.gbase.R
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReorderShapeFragment
import lib.editors.gbase.ui.routing.BaseFragmentEventRouter
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.gslides.ui.fragments.slides.editors.LinkSettingsFragment
import lib.editors.gslides.ui.fragments.slides.editors.shape.TableAlignFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideBackgroundColorFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideLayoutFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideSettingsFragment
import lib.editors.gslides.ui.fragments.slides.editors.slide.SlideTransitionFragment
import lib.editors.gslides.ui.fragments.slides.editors.table.TableSizeFragment
import lib.editors.gslides.ui.fragments.slides.settings.SlideSizeFragment

/**
 * Presentation editor router: slide and table ribbon events open the slide screens, everything else
 * goes to the base router.
 */
class SlidesFragmentEventRouter : BaseFragmentEventRouter() {

    override fun createFragment(event: FragmentEvent): Fragment? {
        // Cases are matched in order by equality against the event. The first match wins and the
        // base router is not consulted, so listing an event here takes it away from the base
        // router.
        return when (event) {
            // The hyperlink event belongs to the base event set, yet here it opens the
            // presentation's own link screen.
            FragmentEvent.InsertHyperlink -> LinkSettingsFragment.newInstance()
            SlidesFragmentEvent.EditSlide -> SlideSettingsFragment.newInstance()
            SlidesFragmentEvent.SlideBackground -> SlideBackgroundColorFragment.newInstance()
            SlidesFragmentEvent.SlideLayout -> SlideLayoutFragment.newInstance()
            SlidesFragmentEvent.SlideSize -> SlideSizeFragment.newInstance()
            SlidesFragmentEvent.SlideTransition -> SlideTransitionFragment.newInstance()
            SlidesFragmentEvent.TableFormat -> TableSizeFragment.newInstance()
            // Arranging a table reuses the base shape reorder screen, titled with the arrange
            // string.
            SlidesFragmentEvent.TableArrange -> ReorderShapeFragment.newInstance(R.string.settings_shape_arrange)
            SlidesFragmentEvent.TableAlign -> TableAlignFragment.newInstance()
            else -> super.createFragment(event)
        }
    }
}
