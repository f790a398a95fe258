/*
 * Declares slide-specific quick panel buttons as fixed subclasses that pass a preset icon and
 * label up through this abstract base. The base forwards its six arguments unchanged, so
 * subclasses set only what differs.
 */
package lib.editors.gslides.mvp.models

import lib.editors.gbase.R
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText

abstract class SlidesQuickPanelButton(
    icon: Any? = null,
    text: QuickPanelText? = null,
    toggled: Boolean = false,
    canToggle: Boolean = true,
    options: List<QuickPanelItem>? = null,
    enabled: Boolean = true
) : QuickPanelButton(icon, text, toggled, canToggle, options, enabled) {
    /**
     * Labels use gbase R here and gslides R elsewhere; the true flag goes to QuickPanelText only
     * for ColorScheme and Theme.
     */
    class ColorScheme : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_table_style, QuickPanelText(R.string.settings_color_schemes, true))
    /**
     * The text id may be null, giving a QuickPanelText with no resource.
     */
    class LayoutNameButton(text: Int? = null) : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_slides_layout, QuickPanelText(text))
    class NewSlide : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_add_slide, QuickPanelText(lib.editors.gslides.R.string.slides_add_slide_title))

    class Theme : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_theme, QuickPanelText(lib.editors.gslides.R.string.slides_settings_theme, true))
    class SlideTransitionButton(text: Int? = null) : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_transition_fade, QuickPanelText(text))
    class SlideSizeButton(text: Int? = null) : SlidesQuickPanelButton(lib.editors.gslides.R.drawable.ic_slide_size, QuickPanelText(text))

    // Ribbon buttons named by icon, resolved through EditorResources like the gbase buttons.
    class InsertTextButton : SlidesQuickPanelButton("ic_text_shape")
    /**
     * These pass only an icon name string, leaving text null and the other flags at their
     * defaults.
     */
    class LayoutResetButton : SlidesQuickPanelButton("ic_rotate_counter_clockwise")
    class LayoutMasterButton : SlidesQuickPanelButton("ic_layout")
    class TableFormatButton : SlidesQuickPanelButton("ic_quick_table_settings")


}
