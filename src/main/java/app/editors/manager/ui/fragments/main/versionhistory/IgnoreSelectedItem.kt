/*
 * A FileVersionUi selection callback that ignores the version given to it.
 */
package app.editors.manager.ui.fragments.main.versionhistory

import app.editors.manager.mvp.models.ui.FileVersionUi

private data object IgnoreSelectedItem : (FileVersionUi) -> Unit { override fun invoke(p1: FileVersionUi) {} }
