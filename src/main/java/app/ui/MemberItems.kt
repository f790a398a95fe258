/*
 * Renders a member either as an avatar image loaded through Glide or, when there is no avatar URL,
 * as a round 40 dp badge with text derived from the display name. MemberItem unpacks a MemberData
 * and passes its fields to MemberAvatarAndName, which holds all the branching.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.R
import theme.secondaryText
import app.util.DocFileKinds
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl

/**
 * The caller's modifier applies only to the outer Box; the image fills that box's width, while the
 * fallback badge keeps its fixed 40 dp size.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MemberAvatarAndName(
    modifier: Modifier = Modifier,
    avatar: GlideUrl?,
    displayName: String
) {
    Box(modifier = modifier) {
        if (avatar != null) {
            // The same placeholder drawable shows while loading and when loading fails, so a
            // broken URL looks the same as a pending one.
            GlideImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                loading = placeholder(R.drawable.ic_avatar_placeholder),
                failure = placeholder(R.drawable.ic_avatar_placeholder)
            )
        } else {
            // Without an avatar, show text derived from the name in a round badge
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(R.color.avatar_background))
                    .size(40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = DocFileKinds.initials(displayName),
                    color = MaterialTheme.colorScheme.secondaryText,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }

    }
}

@Composable
fun MemberItem(modifier: Modifier = Modifier, data: MemberData) {
    // An avatarGlideUrl of null, which is MemberData's default, selects the badge branch.
    MemberAvatarAndName(modifier = modifier, avatar = data.avatarGlideUrl, displayName = data.displayName)
}
