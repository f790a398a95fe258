/*
 * Holds reusable composable lambdas that lay out the editor buttons. lambda-1 stacks a normal and
 * an error button, each in an enabled and a disabled form, in a padded column. lambda-2 reuses
 * lambda-1 as the content of a Surface.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$EditorsButtonKt` {
    /**
     * The column's 24 dp padding plus each button's 16 dp top padding puts the first button 40 dp
     * below the column's top edge.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            EditorsButton(Modifier.padding(top = 16.dp),
                "Editor button",
                onClick = {})
            // The extra positional false, absent from the first button, gives the variant matching
            // its "Disabled" label.
            EditorsButton(Modifier.padding(top = 16.dp),
                "Disabled editor button",
                false,
                onClick = {})
            EditorsErrorButton(Modifier.padding(top = 16.dp),
                "Error editor button",
                onClick = {})
            EditorsErrorButton(Modifier.padding(top = 16.dp),
                "Disabled error editor button",
                false,
                onClick = {})
        }
    }

    // Button previews placed on a surface-coloured background
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.surface,
            content = `lambda-1`)
    }
}
