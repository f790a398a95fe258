/*
 * Defines the closed set of slide-editor fragment events, each a singleton data object, so a when
 * over SlidesFragmentEvent can cover every case without an else branch.
 */
package lib.editors.gslides.mvp.models

import lib.editors.gbase.rx.FragmentEvent

/**
 * Being sealed, no subtype can be declared outside this module, and data object gives each a
 * readable toString.
 */
sealed class SlidesFragmentEvent : FragmentEvent() {
    data object EditSlide : SlidesFragmentEvent()
    data object ColorScheme : SlidesFragmentEvent()
    data object SlideLayout : SlidesFragmentEvent()
    data object SlideTheme : SlidesFragmentEvent()
    data object SlideSize : SlidesFragmentEvent()
    data object SlideBackground : SlidesFragmentEvent()
    data object SlideTransition : SlidesFragmentEvent()
    data object AddSlide : SlidesFragmentEvent()
    data object DeleteSlide : SlidesFragmentEvent()
    data object InsertText : SlidesFragmentEvent()
    data object LayoutReset : SlidesFragmentEvent()
    data object LayoutMaster : SlidesFragmentEvent()
    data object TableArrange : SlidesFragmentEvent()
    data object TableAlign : SlidesFragmentEvent()
    data object TableFormat : SlidesFragmentEvent()
    /**
     * Unlike the entries above, these two are named after fragment lifecycle steps.
     */
    data object Created : SlidesFragmentEvent()
    data object Resumed : SlidesFragmentEvent()
}
