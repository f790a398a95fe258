package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.ImagePosition
import lib.editors.base.data.Paddings
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.WrapStyle
import lib.editors.gbase.rx.ImagePropertySubject

/**
 * Text wrapping of the selected image. State follows the image property; each setter sends an
 * ImageProperty with only the field it changes. Moving with text is the vertical position relative
 * to the paragraph (6) rather than the page (5).
 */
class TextWrappingViewModel(
    private val imagePropertySubject: ImagePropertySubject,
    private val eventComponent: BaseEventComponent
) : ViewModel() {

    val state: StateFlow<TextWrappingState?> = imagePropertySubject.subject.filterNotNull()
        .map {
            TextWrappingState(
                wrapStyle = WrapStyle.getByValue(it.wrapStyle),
                moveWithText = it.positionV?.relativeFrom == RELATIVE_PARAGRAPH,
                allowOverlap = it.allowOverlap == true,
                distanceFromText = it.imagePaddings?.left ?: 0.0
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun setAlign(align: Int) {
        eventComponent.setImageProperty {
            positionH = ImagePosition(RELATIVE_PARAGRAPH, true, align, null)
        }
    }

    /** [value] in centimetres; every side gets the same padding in millimetres. */
    fun setDistance(value: Double) {
        val mm = value * 10
        eventComponent.setImageProperty { imagePaddings = Paddings(mm, mm, mm, mm) }
    }

    fun setMoveWithText(move: Boolean) {
        eventComponent.setImageProperty {
            positionV = ImagePosition(if (move) RELATIVE_PARAGRAPH else RELATIVE_PAGE, true, null, null)
        }
    }

    fun setAllowOverlap(allow: Boolean) {
        eventComponent.setImageProperty { allowOverlap = allow }
    }

    private companion object {
        const val RELATIVE_PAGE = 5
        const val RELATIVE_PARAGRAPH = 6
    }
}
