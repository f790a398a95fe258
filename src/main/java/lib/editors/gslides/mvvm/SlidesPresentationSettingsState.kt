/*
 * Immutable snapshot of the presentation settings screen: slide size, colour scheme and slide
 * count.
 */
package lib.editors.gslides.mvvm

import lib.editors.base.data.SColorScheme
import lib.editors.slides.data.PresentationSize

data class SlidesPresentationSettingsState(
    val size: PresentationSize? = null,
    val colorScheme: SColorScheme? = null,
    val slidesCount: Int = 0,
)
