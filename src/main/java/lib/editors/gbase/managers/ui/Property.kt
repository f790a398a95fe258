/*
 * A sealed, serializable set of singleton markers, each naming one editable property kind, such as
 * text, paragraph or slide.
 */
package lib.editors.gbase.managers.ui

import java.io.Serializable

sealed class Property : Serializable {
    object Text : Property()
    object Paragraph : Property()
    object TabColor : Property()
    object Slide : Property()
    object ShapeAlign : Property()
    object WrapShape : Property()
}
