/*
 * Holds one member's id, display name and optional avatar image URL.
 */
package app.ui

import com.bumptech.glide.load.model.GlideUrl

data class MemberData(
    val id: String,
    val displayName: String,
    val avatarGlideUrl: GlideUrl? = null
)
