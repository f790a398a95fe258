/*
 * Lays out the feature dialog's body: a centered heading, a scrolling list of feature rows, and a
 * dismiss button below the list. The public showFeatureList only forwards to the private
 * drawFeatureList. That function draws one drawFeatureRow per feature, in list order, and hands
 * onDismiss to the button. Each row resolves its Feature's string and drawable ids while it draws,
 * so the list carries no loaded text or images.
 */
package app.feature.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.ThemedButton
import theme.secondaryTextColor

@Composable
private fun drawFeatureList(
    features: List<Feature>,
    onDismiss: () -> Unit
) {
    // The 30dp horizontal padding on this outer box applies to the heading, the list and the
    // button alike.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 30.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = stringResource(ResourceIds.feature_list_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 48.dp),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(36.dp))
            // weight(1f) gives this box all the height left after the heading, the spacer and the
            // button. A long list therefore scrolls inside it while the button stays at the
            // bottom. An empty list leaves the area blank, and the heading and button still show.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The padding comes after verticalScroll, so the 16dp bottom gap belongs to the
                // scrolled content. It moves with the last row instead of shrinking the visible
                // area.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp)) {
                    features.forEach { feature ->
                        drawFeatureRow(feature)
                    }
                }
            }

            // The button gets its own box that fills the width and centers it, with 24dp below it
            // to keep it off the dialog's lower edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                ThemedButton(
                    text = stringResource(ResourceIds.feature_list_dismiss),
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun drawFeatureRow(feature: Feature) {
    Row(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        // A null contentDescription marks the icon as decorative. The title and description beside
        // it carry the meaning.
        Image(
            painter = painterResource(feature.icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(feature.title),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The description is drawn in the theme's secondary text color, which sets it apart
            // from the title above.
            Text(
                text = stringResource(feature.description),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.secondaryTextColor
                )
            )
        }
    }
}

/**
 * The public entry point. It adds nothing to drawFeatureList, which stays private.
 */
@Composable
fun showFeatureList(
    features: List<Feature>,
    onDismiss: () -> Unit
) {
    drawFeatureList(features = features, onDismiss = onDismiss)
}
