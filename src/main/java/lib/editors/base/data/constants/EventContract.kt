/*
 * Groups integer event codes as compile-time constants, so code that sends events and code that
 * handles them share one set of numbers.
 */
package lib.editors.base.data.constants

object EventContract {
    const val EVENT_KEYBOARD_SHOW = 60001
    const val EVENT_KEYBOARD_HIDE = 60002
    const val EVENT_INNER_INIT = 60003

    /**
     * The document-ready code is numerically below the keyboard codes, even though it is declared
     * after them.
     */
    const val EVENT_DOCUMENT_READY = 60000

    /**
     * The series skips 60004 and 60007, and each constant has a distinct value.
     */
    const val EVENT_SCROLL = 60005
    const val EVENT_TARGET = 60006
    const val EVENT_CONTEXT_EDIT = 60008
    const val EVENT_AVAILABLE_FONTS = 60009
    const val EVENT_COLOR_PALETTE = 60010
    const val EVENT_CLIPBOARD_FORMAT = 60011
    const val EVENT_TYPE_ERROR = 60012
    const val EVENT_CHANGE_PAGE = 60013
    const val EVENT_IMAGE = 60014
    const val EVENT_THUMBNAIL_SIZE = 60015
    const val EVENT_FORMULA_TEXT = 60016
    const val EVENT_CELL_EDITOR_FOCUS = 60017
    const val EVENT_CELL_EDITOR_CURSOR_POSITION = 60018
    const val EVENT_CELL_EDITOR_SELECTION_TEXT = 60019
    const val EVENT_SHAPE_EDIT_TEXT_FOCUS = 60020
    const val EVENT_KEYBOARD_EDITOR_SHOW = 60021
    const val EVENT_SPELL = 60022

}
