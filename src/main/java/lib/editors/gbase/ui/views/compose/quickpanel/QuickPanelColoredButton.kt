/*
 * Quick-panel buttons that carry a Compose color alongside the base button's fields. Each subclass
 * decides which optional label and enabled state it passes up; anything it leaves out takes the
 * parent's defaults of no text and enabled.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import androidx.compose.ui.graphics.Color
import lib.editors.gbase.R

/**
 * The parent always gets a white icon value; the visible swatch is color.
 */
sealed class QuickPanelColoredButton(
    val color: Color, text: QuickPanelText? = null, enabled: Boolean = true
) : QuickPanelButton(android.graphics.Color.WHITE, text, enabled = enabled) {

    /**
     * FillColor is the only subclass whose caller supplies the label, and enabled has no default
     * here.
     */
    class FillColor(color: Color, text: QuickPanelText? = null, enabled: Boolean) :
        QuickPanelColoredButton(color, text, enabled)

    class HighlightColor(color: Color, enabled: Boolean = true) : QuickPanelColoredButton(color, enabled = enabled)

    class DrawBrush(color: Color) : QuickPanelColoredButton(color)

    /**
     * SlideBackground always carries the background-color label with notHidden set, and it is
     * always enabled.
     */
    class SlideBackground(color: Color) : QuickPanelColoredButton(color, QuickPanelText(R.string.settings_color_background, notHidden = true))

    class CellBackground(color: Color, enabled: Boolean) : QuickPanelColoredButton(color, enabled = enabled)

    class TextColor(color: Color, enabled: Boolean = true) : QuickPanelColoredButton(color, enabled = enabled)

    /**
     * AcceptChanges and DeclineChanges take no arguments and are both black, so only their type
     * tells them apart.
     */
    class AcceptChanges : QuickPanelColoredButton(color = Color.Black)

    class DeclineChanges : QuickPanelColoredButton(color = Color.Black)

}
