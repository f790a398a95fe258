/*
 * Builds the paragraph style list by combining the selected style name with the rendered style
 * images. A chosen style name is passed on to the JavaScript side. The combined state is shared
 * eagerly from viewModelScope and starts empty.
 */
package lib.editors.gdocs.mvvm

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import lib.editors.base.cvalue.callJs
import lib.editors.base.data.StyleImage
import lib.editors.gbase.rx.StyleImagesSubject
import lib.editors.gdocs.rx.DocsParagraphStyleSubject

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted

class DocsParagraphStyleViewModel(
    styleImagesSubject: StyleImagesSubject,
    paragraphStyleSubject: DocsParagraphStyleSubject
) : ViewModel() {

    /**
     * combine emits only after both sources have emitted, and null image maps are skipped.
     */
    val state: StateFlow<DocsParagraphStyleState> = combine(
        paragraphStyleSubject.subject,
        styleImagesSubject.subject.filterNotNull()
    ) { selected, styles ->
        // style images are stored under key 1
        val styles = styles[1]
            ?.mapNotNull { styleImage -> styleImage.toStyle() }
        // selected stays null unless its name matches one of the built styles.
        DocsParagraphStyleState(
            styles = styles.orEmpty(),
            selected = styles?.find { style -> style.name == selected }?.name
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DocsParagraphStyleState()
    )

    fun onSetStyle(name: String) {
        callJs("put_Style", name)
    }

    /**
     * Entries without a name or an image are dropped, and createBitmap throws if pixels holds
     * fewer than width × height values.
     */
    private fun StyleImage.toStyle(): ParagraphStyle? {
        val name = name
        val img = image
        return if (name != null && img != null) {
            ParagraphStyle(
                name,
                Bitmap.createBitmap(img.pixels, img.width, img.height, Bitmap.Config.ARGB_8888)
            )
        } else null
    }
}
