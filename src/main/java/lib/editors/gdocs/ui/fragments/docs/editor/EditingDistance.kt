/*
 * Three fixed choices of editing distance: Before, After and FirstLine.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

enum class EditingDistance {
	Before,
	After,
	FirstLine,
}
