/*
 * Marks the document converter's assets as set right away, without storing any paths first.
 */
package lib.editors.gbase.mvvm

internal suspend fun BaseEditorViewModel.setConverterAssets() {
    documentConverter.isSetAssets = true
}
