/*
 * Holds composable lambdas for the paragraph advanced settings fragment. Two are button labels
 * resolved from string resources in a row scope. The others form a preview chain in which lambda4
 * hosts lambda3 inside AppScaffold.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.AppScaffold
import androidx.compose.foundation.layout.BoxScope
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsState
import res.Strings

internal object ComposableSingletonsDocsParagraphAdvancedSettingsFragmentKt {
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(Strings.firstButtonText))
    }

    internal var lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(Strings.secondButtonText))
    }

    // Preview content: the settings screen with a default state and a no-op event handler
    internal var lambda3: @Composable BoxScope.() -> Unit = {
        ParagraphAdvancedSettingsScreen(ParagraphAdvancedSettingsState(), {})
    }

    /**
     * lambda3 is read each time this body runs, so reassigning it changes what this renders.
     */
    internal var lambda4: @Composable () -> Unit = {
        AppScaffold(content = lambda3)
    }
}
