/*
 * A context-item handler that accepts an ExplorerContextItem and ignores it.
 */
package app.editors.manager.ui.fragments.main.versionhistory

import app.editors.manager.ui.dialogs.explorer.ExplorerContextItem

private data object IgnoreContextItem : (ExplorerContextItem) -> Unit { override fun invoke(p1: ExplorerContextItem) {} }
