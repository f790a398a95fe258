/*
 * Selects which drawing tool the draw state uses, pen or highlighter.
 */
package lib.editors.gbase.rx

enum class DrawMode {
    Pen,
    Highlighter
}
