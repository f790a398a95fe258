/*
 * A sealed marker type shared by settings list entries such as rows, headers and spacers.
 */
package lib.editors.gbase.ui.views.compose

sealed interface SettingItem
