/*
 * Draws a fixed-height user list row in Compose with a circular avatar, a weighted text column and
 * caller-supplied trailing content. The avatar bitmap is fetched with Glide on the IO dispatcher
 * inside a LaunchedEffect keyed on the URL. The result goes into remembered state that the avatar
 * box reads, and a tinted user vector icon is drawn until that state holds a bitmap. The String
 * overload wraps its title in a single-line Text and passes every other argument to the slot-based
 * overload, so layout and loading live in one place.
 */
package lib.editors.gbase.ui.views.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.ui.IconComposables
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.editors.gbase.R
import theme.ColorResources
import theme.getDialogButtonColor

/**
 * User row: avatar (40dp circle) | text column with optional subtitle/icon | trailing content.
 *
 * The composable accepts a custom [userNameContent] so callers can render styled
 * titles.
 */
@Composable
fun EditorsUserRow(
    modifier: Modifier = Modifier,
    userNameContent: @Composable () -> Unit,
    subtitle: String? = null,
    showIcon: Boolean,
    avatarGlideUrl: GlideUrl? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit = {},
) {
    // LocalContext.current can only be read during composition, so the context is captured here
    // for the coroutine below to use.
    val context = LocalContext.current
    // The state is keyed on avatarGlideUrl, so a new URL creates a fresh null state and the
    // placeholder shows again until the new load finishes.
    var avatarBitmap by remember(avatarGlideUrl) { mutableStateOf<Bitmap?>(null) }
    // The effect is also keyed on the URL, so it runs again whenever the URL changes.
    LaunchedEffect(avatarGlideUrl) {
        // With a null URL no request is made and the state stays null, so the row keeps the
        // placeholder icon.
        if (avatarGlideUrl == null) return@LaunchedEffect
        // Load the avatar off the main thread; a failed load leaves no bitmap
        withContext(Dispatchers.IO) {
            // submit().get() blocks the calling thread until Glide returns the bitmap, which is
            // why it runs on Dispatchers.IO, and runCatching turns any thrown exception into null.
            avatarBitmap = runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(avatarGlideUrl)
                    .submit()
                    .get()
            }.getOrNull()
        }
    }

    // Children are the avatar, the text column and the trailing content, with 16dp between each.
    // The clickable step comes before the start padding, so the click area also covers that
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .height(IntrinsicSize.Max)
            .addIf(onClick != null) {
                // addIf receives onClick != null as its condition, so onClick is not smart-cast
                // inside this lambda, hence the safe call.
                clickable(
                    onClick = { onClick?.invoke() },
                )
            }
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar – 40dp circle, user icon while no bitmap is loaded
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Reading the state here makes this branch recompose when the load completes, and the
            // !! below relies on this same null check.
            if (avatarBitmap != null) {
                Image(
                    bitmap = avatarBitmap!!.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(ColorResources.avatarBackground)),
                )
            } else {
                // The placeholder uses the same 40dp circle and background as the image, so the
                // layout does not shift when the bitmap arrives.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(ColorResources.avatarBackground))
                        .background(colorResource(ColorResources.avatarBackground)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_user),
                        contentDescription = null,
                        tint = MaterialTheme.colors.getDialogButtonColor(),
                    )
                }
            }
        }

        // Text column – takes the remaining width
        Column(
            modifier = Modifier
                .height(64.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // Inner column – weight(1), vertical padding 8dp, end padding 16dp
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title row
                userNameContent()

                // Subtitle / extra info row (optional)
                if (subtitle != null) {
                    // Only null hides the subtitle, so an empty string still takes a line.
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colors.getDialogButtonColor(),
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            // Status icon (optional)
            if (showIcon) {
                // The status icon sits in the outer column, so the weighted inner column gets the
                // 64dp height minus the icon's height.
                IconComposables.ShowIcon()
            }
        }

        // Trailing content
        trailing()
    }
}

/**
 * String-title convenience overload. Use [userNameContent] form when the name
 * needs styled runs.
 */
@Composable
fun EditorsUserRow(
    modifier: Modifier = Modifier,
    userName: String,
    subtitle: String? = null,
    showIcon: Boolean,
    avatarGlideUrl: GlideUrl? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit = {},
) {
    // The plain title uses the default text style, while the subtitle gets body1 and the
    // dialog-button color.
    EditorsUserRow(
        modifier = modifier,
        userNameContent = { Text(text = userName, maxLines = 1) },
        subtitle = subtitle,
        showIcon = showIcon,
        avatarGlideUrl = avatarGlideUrl,
        onClick = onClick,
        trailing = trailing,
    )
}
