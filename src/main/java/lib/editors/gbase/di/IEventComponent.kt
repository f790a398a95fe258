/*
 * Defines a component whose editing actions all end in one sendEvent call that implementers
 * supply. Each property setter builds a fresh property object, fills it by applying the caller's
 * lambda, and sends it as an object event with a fixed event type. Table deletion and indent
 * changes send plain events with no payload. Shape changes reuse the image path rather than having
 * an event type of their own.
 */
package lib.editors.gbase.di

import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.Shape
import lib.editors.base.data.TableInsertDeleteRowColumn
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.mvvm.InsertDeleteTable

interface IEventComponent {

    /**
     * This is the only abstract member, and every default method here reaches it through the
     * extension helpers.
     */
    fun sendEvent(event: InternalEvent)

    fun deleteTable() {
        sendEvent(Events.KTEventTypeContextMenuDelete.value)
    }

    fun insertDeleteTableColumn(event: InsertDeleteTable) {
        sendObjectEvent(
            Events.KTEventTypeTableInsertDeleteRowColumn.value,
            TableInsertDeleteRowColumn(event.above, event.isAdd, event.type)
        )
    }

    fun setImageProperty(block: ImageProperty.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeImage.value, ImageProperty().apply(block))
    }

    fun setIndent(increase: Boolean) {
        sendEvent(if (increase) Events.KTEventTypeIncreaseparaindent.value else Events.KTEventTypeDecreaseparaindent.value)
    }

    fun setParagraphProperty(block: ParagraphPr.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeParagraph.value, ParagraphPr().apply(block))
    }

    /**
     * The shape becomes the shapeProperty of an otherwise default ImageProperty, so it is sent
     * under the image event type.
     */
    fun setShapeProperty(block: Shape.() -> Unit) {
        setImageProperty {
            shapeProperty = Shape().apply(block)
        }
    }

    fun setTableProperty(block: TablePr.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeTable.value, TablePr().apply(block))
    }

    fun setTextProperty(block: TextPr.() -> Unit) {
        sendObjectEvent(Events.KTEventTypeText.value, TextPr().apply(block))
    }

}
