/*
 * Shows the dash type of the current shape's stroke and sends a new dash type back as a shape
 * property change. Reads come from the shape subject and writes go through the event component.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.Stroke
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ShapeSubject

class ShapeBorderTypeViewModel(
    private val eventComponent: BaseEventComponent,
    shapeSubject: ShapeSubject
) : ViewModel() {

    /**
     * The value is null before any shape arrives and when the shape or its stroke is missing.
     * Eagerly starts collecting as soon as the view model exists, so the value is already current
     * when the first collector subscribes.
     */
    val selectedType: StateFlow<Int?> = shapeSubject.subject
        .map { shape -> shape?.stroke?.prstDash }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setBorder(type: Int) {
        eventComponent.setShapeProperty {
            stroke = Stroke().apply {
                prstDash = type
            }
        }
    }
}
