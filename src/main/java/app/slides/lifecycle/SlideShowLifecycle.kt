/*
 * Reports whether the fragment's view lifecycle is resumed and its slide show is active.
 */
package app.slides.lifecycle

import androidx.lifecycle.Lifecycle
import fragment.SlideShowFragment

fun SlideShowFragment.isSlideShowResumed(): Boolean {
    return (viewLifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) && slideShowActive()
}
