/*
 * Modes given to FontSettingsScreen; the sample call passes None.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

enum class FontSettingsMode {
    None,
    OnlyFonts,
    OnlySize
}
