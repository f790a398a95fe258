/*
 * Colour resource ids from app.R, held as JvmField fields so Java reads them as static fields.
 * Callers turn the ids into colours. Some names share a resource.
 */
package theme

import app.R

/**
 * Colour resource ids read through [androidx.compose.ui.res.colorResource] or Context.getColor.
 */
object ColorResources {
    @JvmField val disabledContent = R.color.disabled_content
    @JvmField val dialogText = R.color.dialog_text
    @JvmField val dialogButton = R.color.dialog_button
    @JvmField val dialogContent = R.color.dialog_content
    @JvmField val dialogTitle = R.color.dialog_title
    @JvmField val iconTint = R.color.icon_tint
    @JvmField val avatarBackground = R.color.avatar_background
    @JvmField val colorPrimary = R.color.colorPrimary
    /**
     * Same id as colorPrimary.
     */
    @JvmField val PRIMARY = R.color.colorPrimary
    @JvmField val BASE_COLOR = R.color.base_color
    /**
     * Same id as BASE_COLOR.
     */
    @JvmField val base_color = R.color.base_color
    @JvmField val EDIT_BAR_COLOR = R.color.edit_bar_color
    @JvmField val PLAY_BAR_COLOR = R.color.play_bar_color
    @JvmField val ONBOARDING_INDICATOR_INACTIVE = R.color.onboarding_indicator_inactive
    @JvmField val cellsPrimaryColor = R.color.cells_primary_color
    @JvmField val docsPrimaryColor = R.color.docs_primary_color
    @JvmField val slidesPrimaryColor = R.color.slides_primary_color
    /**
     * Same id as docsPrimaryColor.
     */
    @JvmField val docsColor = R.color.docs_primary_color
    @JvmField val defaultBorderColor = R.color.default_border_color
    @JvmField val defaultTabColor = R.color.default_tab_color
    @JvmField val hideLine = R.color.hide_line
    @JvmField val linkColor = R.color.link_color
    @JvmField val previewFrameDefault = R.color.preview_frame_default
    @JvmField val previewFrameSelected = R.color.preview_frame_selected
    @JvmField val previewNumberText = R.color.preview_number_text
    @JvmField val progress = R.color.progress
}
