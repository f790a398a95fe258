/*
 * Exposes the editor's color schemes and the selected scheme as a StateFlow. The selected value is
 * read from the editor core once, at construction. State is published only when the style
 * preferences callback delivers the schemes, so until then it holds an empty array and a null
 * selection.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lib.editors.base.CoreExtBase
import lib.editors.base.data.constants.Events
import lib.editors.gbase.managers.tools.StylePreferences

class ColorSchemesViewModel(stylePreferences: StylePreferences) : ViewModel() {

    private val _state = MutableStateFlow(ColorSchemesState())
    val state: StateFlow<ColorSchemesState> = _state.asStateFlow()

    init {
        // The cast expects the core event to return a Number; a null or non-numeric result throws
        // here.
        val selected = (CoreExtBase.callEvent(Events.KTEventTypeGetColorSchemes.value, null) as Number).toInt()
        stylePreferences.getColorSchemes { colorSchemes ->
            _state.update { ColorSchemesState(colorSchemes, selected) }
        }
    }

    /**
     * Only sends the change to the core; state is not updated here, so the selected value stays as
     * read at construction.
     */
    fun select(scheme: Int) {
        CoreExtBase.callEvent(Events.KTEventTypeChangeColorSchemes.value, scheme)
    }
}
