/*
 * Three screen identifiers whose ordinals are Main 0, Type 1 and Sheet 2.
 */
package lib.editors.gcells.ui.fragments.cells.editor

enum class Screens {
    Main, Type, Sheet
}
