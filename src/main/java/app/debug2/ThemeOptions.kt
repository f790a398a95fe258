/*
 * Shows three labelled buttons for the system, light and dark themes. The button whose value
 * equals selectedTheme is marked. A tap only passes that value to onSetTheme; nothing here stores
 * the choice.
 */
package app.debug2

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.LabeledButton

@Composable
fun ThemeOptions(selectedTheme: Int, onSetTheme: (Int) -> Unit) {
    // If selectedTheme matches none of the three values, no button is marked.
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        // -1 is the value of AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, so the system option sits
        // alongside the two AppCompatDelegate night modes.
        LabeledButton(title = stringResource(R.string.theme_system), icon = selectedTheme == -1, onClick = { onSetTheme(-1) })
        LabeledButton(title = stringResource(R.string.theme_light), icon = selectedTheme == AppCompatDelegate.MODE_NIGHT_NO, onClick = { onSetTheme(AppCompatDelegate.MODE_NIGHT_NO) })
        LabeledButton(title = stringResource(R.string.theme_dark), icon = selectedTheme == AppCompatDelegate.MODE_NIGHT_YES, onClick = { onSetTheme(AppCompatDelegate.MODE_NIGHT_YES) })
    }
}
