/*
 * A settings entry with no data, shared as a single object instance.
 */
package lib.editors.gbase.ui.views.compose

object SettingSpacer : SettingItem
