/*
 * Defines the closed set of text-formatting actions, with singleton objects for commands that
 * carry no data and small classes for actions that carry a value. Being sealed, a when over an
 * action can cover every case without an else branch.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import lib.editors.gbase.mvp.models.settings.text.FontStyleEnum

sealed interface TextSettingsAction {
    object Font : TextSettingsAction
    object TextFormat : TextSettingsAction
    object Format : TextSettingsAction
    object FillColor : TextSettingsAction
    object TextDirection : TextSettingsAction
    object TextOrientation : TextSettingsAction
    object CellStyle : TextSettingsAction
    object BorderStyle : TextSettingsAction
    object FontColor : TextSettingsAction
    object HighlightColor : TextSettingsAction
    object ClearFormat : TextSettingsAction
    object Advanced : TextSettingsAction
    object CellClear : TextSettingsAction
    object Bullets : TextSettingsAction
    object Numbering : TextSettingsAction
    object None : TextSettingsAction

    /**
     * isEnable gives the on or off state to apply for the given font style.
     */
    class FontStyle(val type: FontStyleEnum, val isEnable: Boolean) : TextSettingsAction
    class LineSpacing(val value: Double) : TextSettingsAction
    class Indent(val type: Int) : TextSettingsAction

    /**
     * Both axes share one integer code, and matching on Vertical or Horizontal tells which axis
     * that code applies to.
     */
    sealed class TextAlign(val type: Int) : TextSettingsAction {
        class Vertical(type: Int) : TextAlign(type)
        class Horizontal(type: Int) : TextAlign(type)
    }
}
