/*
 * Draws one share-link list row: a round link badge, the link title with a status line or a
 * warning, a share button, an access-level icon and, when the row is clickable, a trailing arrow.
 * ShareLinkSection builds the row from plain flags and ints, and the private ShareIcon draws the
 * small round badges inside the status line. No state is held here; every visual choice comes from
 * the parameters on each recomposition, and only the share button and the optional row click call
 * back to the caller.
 */
package share

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.documents.core.model.cloud.Access
import common.R as CommonR
import app.orientation.modifierIfNotNull as addIfNotNull
import mapper.toUi
import resources.R
import theme.iconTint
import theme.secondaryContent

/**
 * Draws a 20dp round badge in the surface colour with the given drawable resource tinted in the
 * primary colour.
 */
@Composable
private fun ShareIcon(icon: Int) {
    // Clipping comes before background, so the surface fill is painted inside the circle rather
    // than as a square behind it.
    val myModifier = Modifier.clip(CircleShape).size(20.dp).background(MaterialTheme.colors.surface)
    Box(modifier = myModifier, contentAlignment = Alignment.Center) {
        Icon(
            ImageVector.vectorResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }
}

@Composable
fun ShareLinkSection(linkTitle: String, linkAccess: Int, isSecured: Boolean,
                     showExpiration: Boolean, showPassword: Boolean, hasError: Boolean,
                     onShareClick: () -> (Unit), modifier: Modifier = Modifier, overrideClickable: (() -> Unit)? = null) {
    // The row height comes from a shared dimension resource, so it lines up with other list items
    // that use it.
    Row(
        modifier = modifier
            .height(dimensionResource(CommonR.dimen.item_height))
            .fillMaxWidth()
            // the row is only clickable when a click handler is given
            .addIfNotNull(overrideClickable) { clickable(onClick = it) }
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading 40dp round badge with the share-link drawable on the common icon background
        // colour.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(colorResource(CommonR.color.icon_background)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                ImageVector.vectorResource(R.drawable.ic_share_link),
                contentDescription = null,
                tint = MaterialTheme.colors.iconTint
            )
        }
        // Weight 1f gives the text column all width left after the fixed-size trailing icons, so a
        // long title or status shrinks the column instead of pushing the icons out.
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
            Text(linkTitle)
            // When showPassword is true, the warning replaces the whole status line, so isSecured,
            // showExpiration and hasError have no visible effect in that case.
            if (showPassword) {
                Text(
                    text = stringResource(R.string.share_link_warning),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.body2
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Badges appear left to right in a fixed order: secured, then expiration, each
                    // 4dp apart.
                    if (isSecured) {
                        ShareIcon(R.drawable.ic_share_secured)
                    }
                    if (showExpiration) {
                        ShareIcon(R.drawable.ic_share_expiration)
                    }
                    // The status text is one line with an ellipsis, so long translations cannot
                    // raise the row above its fixed height.
                    Text(
                        text = if (hasError) {
                            stringResource(R.string.share_link_status_error)
                        } else {
                            stringResource(R.string.share_link_status)
                        },
                        color = MaterialTheme.colors.secondaryContent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        // Pressing this button only calls onShareClick; the optional row click is separate.
        IconButton(onClick = onShareClick, modifier = Modifier) {
            Icon(Icons.Filled.Share, contentDescription = null)
        }
        // linkAccess goes through Access.get and then toUi to pick the drawable, so the int must
        // be a value Access.get accepts.
        Icon(
            ImageVector.vectorResource(Access.get(linkAccess).toUi().icon),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = MaterialTheme.colors.secondaryContent
        )
        // The arrow shows only when overrideClickable is set, matching the rows that respond to a
        // tap.
        if (overrideClickable != null) {
            Icon(
                ImageVector.vectorResource(CommonR.drawable.ic_arrow_right),
                contentDescription = null,
                tint = MaterialTheme.colors.iconTint
            )
        }
    }
}
