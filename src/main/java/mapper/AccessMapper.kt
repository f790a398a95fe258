/*
 * Maps each Access level to its drawable. The when has no else branch, so every Access value must
 * have its own case here.
 */
package mapper

import androidx.annotation.DrawableRes
import app.documents.core.model.cloud.Access
import app.editors.manager.R

/** How an access level shows on screen. */
class AccessUi(@DrawableRes val icon: Int)

fun Access.toUi(): AccessUi = AccessUi(
    when (this) {
        Access.None -> R.drawable.ic_access_deny
        Access.Read -> R.drawable.ic_access_read
        Access.Comments -> R.drawable.ic_access_comment
        Access.Review -> R.drawable.ic_access_review
        Access.FillForms -> R.drawable.ic_access_fill_form
        Access.Editor -> R.drawable.ic_access_full
    }
)
