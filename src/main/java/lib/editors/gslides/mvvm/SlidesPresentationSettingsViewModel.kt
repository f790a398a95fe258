/*
 * Backs the presentation settings screen. It merges the slide size and slide count streams with a
 * locally held colour scheme into one StateFlow. Size changes are sent to the editor core through
 * changeSlideSize, and the colour scheme is loaded at construction when the document has slides.
 */
package lib.editors.gslides.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import lib.editors.base.CoreExtBase
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.gslides.rx.SlidesCountSubject
import lib.editors.slides.data.PresentationSize
import lib.editors.slides.data.isWide

class SlidesPresentationSettingsViewModel(
    private val preferencesTool: SlidePreferenceTool,
    private val stylePreferences: StylePreferences,
    slidesCountSubject: SlidesCountSubject,
    presentationSizeSubject: PresentationSizeSubject,
) : ViewModel() {

    private val _colorScheme = MutableStateFlow<SColorScheme?>(null)

    /**
     * combine emits only after every source has produced a value, and initialValue is exposed
     * until then. A null slide count becomes 0.
     */
    val state: StateFlow<SlidesPresentationSettingsState> = combine(
        presentationSizeSubject.subject,
        slidesCountSubject.subject,
        _colorScheme
    ) { size, slidesCount, colorScheme ->
        SlidesPresentationSettingsState(
            size = size,
            colorScheme = colorScheme,
            slidesCount = slidesCount ?: 0,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SlidesPresentationSettingsState()
    )

    /**
     * The scheme is fetched only when the current slide count is known and above zero.
     */
    init {
        val current = slidesCountSubject.current
        if (current != null && current > 0) {
            stylePreferences.getColorSchemes {
                applyColorScheme(it)
            }
        }
    }

    private fun applyColorScheme(array: Array<SColorScheme>) {
        // The event result is used as a position in the scheme array from getColorSchemes.
        val index = CoreExtBase.callEvent(Events.KTEventTypeGetColorSchemes.value, null) as Int
        _colorScheme.value = array[index]
    }

    fun setColorScheme(index: Int) {
        stylePreferences.getColorSchemes { array ->
            _colorScheme.update { array[index] }
        }
    }

    fun setAspect(isWidescreen: Boolean) {
        if (isWidescreen) {
            preferencesTool.slideAspectRatio = 14
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, 12192000, 6858000, 14)
        } else {
            preferencesTool.slideAspectRatio = 15
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, 9144000, 6858000, 15)
        }
    }

    fun setOrientation(size: PresentationSize?, portrait: Boolean) {
        size ?: return
        // Orientation swaps width and height, using 12192000 or 9144000 as the long side by
        // wideness. For example, wide and portrait gives w 6858000 and h 12192000.
        val w = if (!portrait) { if (size.isWide()) 12192000 else 9144000 } else 6858000
        val h = if (portrait) { if (size.isWide()) 12192000 else 9144000 } else 6858000
        val size = if (size.isWide()) 14 else 15
        FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, w, h, size)
    }

    companion object {
        private const val CHANGE_SIZE_SLIDE_FUNC = "changeSlideSize"
    }

}
