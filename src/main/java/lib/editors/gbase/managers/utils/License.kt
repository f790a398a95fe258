/*
 * Holds the license fields that getLicense reads from the asset JSON.
 */
package lib.editors.gbase.managers.utils

import java.util.Date

data class License(
    val company: String,
    val date: Date,
    val signature: String,
    val about: Boolean,
    val branding: Boolean,
)
