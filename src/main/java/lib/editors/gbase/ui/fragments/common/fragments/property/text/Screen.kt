/*
 * Names two screens, Main and FontSize, visible only within this file.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

private enum class Screen {
    Main,
    FontSize
}
