/*
 * Shows a dialog that lists the given locales and marks any that share the current language.
 * Tapping a row reports the choice through onChangeLocale and then calls onBackListener, so the
 * caller can switch locale and close the dialog. showLocales builds the dialog shell and
 * buildLocaleList fills in the rows.
 */
package app.locale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.ViewIds
import app.text.formatForDisplay
import java.util.Locale
import theme.ThemedDialog

@Composable
fun showLocales(
    locales: List<Locale>,
    current: Locale,
    onChangeLocale: (Locale, Boolean) -> Unit,
    onBackListener: () -> Unit
) {

        ThemedDialog {
            Surface(
                color = MaterialTheme.colors.background
            ) {
                LazyColumn {
                    buildLocaleList(
                        locales = locales,
                        onChangeLocale = onChangeLocale,
                        onBackListener = onBackListener,
                        current = current
                    )
                }
            }
        }
}

private fun LazyListScope.buildLocaleList(
        locales: List<Locale>,
        current: Locale,
        onChangeLocale: (Locale, Boolean) -> Unit,
        onBackListener: () -> Unit
) {
    // Each entry in locales gets one row, in list order, and an empty list gives an empty dialog.
    // Every row passes false as the second argument, and the choice is reported before
    // onBackListener runs.
    items(locales) { locale ->

        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = {
                onChangeLocale(locale, false)
                onBackListener()
            }).padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // getDisplayName(locale) names each locale in its own language, so Locale.GERMAN shows
            // as Deutsch. weight(1f) gives the text the leftover width, which pushes the marker to
            // the end of the row.
            Text(
                text = formatForDisplay(locale.getDisplayName(locale)),
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            // Marks the locale whose language is currently in use
            if (current.language == locale.language) {
                // Only the language is compared, so when current is en_US both the en_GB and en_US
                // rows get this marker.
                Icon(
                    painter = painterResource(ViewIds.selectedMarker),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }
        }

    }
}
