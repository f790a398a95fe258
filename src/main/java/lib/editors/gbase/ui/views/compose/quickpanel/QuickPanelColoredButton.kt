package lib.editors.gbase.ui.views.compose.quickpanel

import androidx.compose.ui.graphics.Color
import lib.editors.gbase.R

/**
 * The parent always gets a white icon value; the visible swatch is color. hintVisibility is passed
 * on as the parent's checkable flag.
 */
sealed class QuickPanelColoredButton(
    val color: Color, text: QuickPanelText? = null, hintVisibility: Boolean = true
) : QuickPanelButton(android.graphics.Color.WHITE, text, checkable = hintVisibility) {

    class FillColor(color: Color, text: QuickPanelText? = null, hintVisibility: Boolean) :
        QuickPanelColoredButton(color, text, hintVisibility)

    class HighlightColor(color: Color, hintVisibility: Boolean = true) : QuickPanelColoredButton(color, hintVisibility = hintVisibility)

    class DrawBrush(color: Color) : QuickPanelColoredButton(color)

    /**
     * Always carries a fixed background label, unlike the other colours.
     */
    class SlideBackground(color: Color) : QuickPanelColoredButton(color, QuickPanelText(R.string.settings_color_background, fixText = true))

    class CellBackground(color: Color, hintVisibility: Boolean) : QuickPanelColoredButton(color, hintVisibility = hintVisibility)

    class TextColor(color: Color, hintVisibility: Boolean = true) : QuickPanelColoredButton(color, hintVisibility = hintVisibility)

    /**
     * These are classes, so every instance is distinct under equality.
     */
    class AcceptChanges : QuickPanelColoredButton(color = Color.Black)

    class DeclineChanges : QuickPanelColoredButton(color = Color.Black)

}
