package lib.editors.gbase.rx

import lib.editors.gbase.ui.interfaces.EditorType

/**
 * The core's selection stack: one entry per code it sends, duplicates kept (two IMAGE entries mean
 * a group).
 */
class StackSubject : BaseFlowSubject<List<StackSubject.StackObject>>() {

    /**
     * value is the core's selection element code (c_oAscTypeSelectElement).
     */
    enum class StackObject(val value: Int) {
        PARAGRAPH(0),
        TABLE(1),
        IMAGE(2),
        HEADER(3),
        HYPERLINK(4),
        SHAPE(6),
        SLIDE(7),
        CHART(8)
    }

    fun contains(obj: StackObject): Boolean = current?.contains(obj) == true

    fun isParagraph() = contains(StackObject.PARAGRAPH)
    fun isTable() = contains(StackObject.TABLE)
    fun isShape() = contains(StackObject.SHAPE)
    fun isChart() = contains(StackObject.CHART)
    fun isHyperlink() = contains(StackObject.HYPERLINK)
    fun isHeader() = contains(StackObject.HEADER)

    /**
     * A table selected as an object, not a cursor inside its text.
     */
    fun isTableSelected() = isTable() && !isParagraph()

    /**
     * In Docs, shapes and charts sit on an IMAGE entry too, so only a plain picture counts.
     */
    fun isImage(editorType: EditorType?): Boolean = when (editorType) {
        EditorType.Docs -> contains(StackObject.IMAGE) && !isShape() && !isChart()
        else -> contains(StackObject.IMAGE)
    }

    companion object {
        /**
         * Unknown codes are dropped.
         */
        fun getObjects(stack: IntArray): List<StackObject> =
            stack.toList().mapNotNull { code -> StackObject.entries.find { it.value == code } }
    }
}

/**
 * Kind of drawing object a selection holds; picks the quick panel items.
 */
enum class ImageType {
    Chart,
    Image,
    Shape
}
