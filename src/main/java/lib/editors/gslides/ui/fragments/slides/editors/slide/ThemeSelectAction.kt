/*
 * Click callback that reports a chosen slide theme to the editor as a change-theme event.
 */
package lib.editors.gslides.ui.fragments.slides.editors.slide

import lib.editors.base.data.constants.PEEvents
import lib.editors.gslides.di.EventComponent

import org.koin.android.ext.android.get

internal class ThemeSelectAction(private val fragment: SlideThemeFragment, private val theme: SlideThemeFragment.SlideTheme) : () -> Unit {
    override fun invoke() {
        // The event component is looked up through Koin on each click.
        val event = fragment.get<EventComponent>()
        event.sendObjectEvent(PEEvents.KTPEEventTypeChangeTheme.value, theme.type)
    }
}
