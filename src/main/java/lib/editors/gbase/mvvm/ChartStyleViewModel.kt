/*
 * Exposes chart style thumbnails and the chart's selected style as flows, and sends style requests
 * and style changes as object events. The init collector asks for styles again each time the chart
 * type changes. Stored styles are 1-based while UI indexes are 0-based, so currentStyle subtracts
 * one and setStyle adds one; for example, UI index 2 is sent as style 3.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import lib.editors.base.data.Chart
import lib.editors.base.data.StyleImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ChartSubject
import lib.editors.gbase.rx.StyleImagesSubject

class ChartStyleViewModel(styleImagesSubject: StyleImagesSubject,
                          private val eventComponent: BaseEventComponent,
                          private val chartSubject: ChartSubject) : ViewModel() {

    val styles: Flow<List<StyleImage>> = styleImagesSubject.subject.map { styles ->
        if (styles == null || styles.size() == 0) {
            emptyList<StyleImage>()
        } else {
            // chart style images are stored under key 3
            styles.get(3).orEmpty().toList().mapIndexed { index, styleImage -> StyleImage(index, null, styleImage.image) }
        }
    }
    /**
     * A chart with no style maps to -1, which matches no thumbnail index.
     */
    val currentStyle = chartSubject.subject.filterNotNull().map { data -> (data.style ?: 0) - 1 }

    init {
        viewModelScope.launch {
            // A missing type is sent as 0, and repeated updates with the same type send nothing.
            chartSubject.subject.filterNotNull().map { data -> data.type ?: 0}.distinctUntilChanged().collect {
                eventComponent.sendObjectEvent(Events.KTEventTypeDocumentChartstyles.value, it)
            }
        }
    }

    fun setStyle(style: Int) {
        eventComponent.sendObjectEvent(Events.KTEventTypeChart.value, Chart().also {
            it.style = style + 1
        })
    }

}
