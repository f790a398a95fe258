package lib.editors.gbase.rx

import android.util.SparseArray
import lib.editors.base.data.StyleImage

/**
 * Style previews by kind: 1 paragraph styles, 2 table styles, 3 chart styles, 4 cell styles.
 * Each add emits a new array, so collectors see every change.
 */
class StyleImagesSubject : BaseFlowSubject<SparseArray<Array<StyleImage>?>>() {

    fun add(kind: Int, images: Array<StyleImage>) {
        val styles = current?.clone() ?: SparseArray()
        styles.put(kind, images)
        emit(styles)
    }
}

fun SparseArray<Array<StyleImage>?>.getCellStyleImages(): Array<StyleImage>? = get(4)
