/*
 * Holds a composable lazy-list item body that shows a sample sized at 16 dp, followed by the
 * formatted footnote restart description text.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import lib.editors.gdocs.R

import app.ui.FormattedText
import app.ui.ShowSizedSample

internal val footnoteRestartDescription: @Composable LazyItemScope.() -> Unit = {
	ShowSizedSample(16.dp)
	FormattedText(id = R.string.docs_footnote_restart_descriptions)
}
