/*
 * Keys the SubcomposeLayout slots of the toolbar's measure pass.
 */
package lib.editors.gbase.ui.views.common

enum class LayoutSlot { NavButton, Title, Tabs, Actions, ReplaceButton }
