/*
 * Supplies fixed composable lambdas for previews, plus a settings screen filled with sample data.
 * verticalFadeContent draws a progress bar, loadingContent draws a padded vector image, and
 * templateContent delegates to TemplatePreviewContent.renderContent. renderContent builds a
 * template state, a loaded user state, a successful network result and a dialog state, then passes
 * them with callbacks to TemplateSettingsScreen. Each callback is routed to a private handler in
 * the nested object. No mutable state is shared; every value is rebuilt each time renderContent
 * composes.
 */
package app.preview

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.documents.core.model.login.Group
import app.documents.core.model.login.User
import app.documents.core.network.common.NetworkResult
import dialogs.DialogState
import resources.R
import templatestate.TemplateAccess
import templatestate.TemplateState
import templatestate.UserState
import units.MeasurementUnit

object PreviewContent {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda go where animated content is expected;
     * with no progress value the Material bar is indeterminate and spans the parent's full width.
     */
    val verticalFadeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    /**
     * A null contentDescription makes accessibility services treat the image as decorative;
     * padding applies only at the start edge.
     */
    val loadingContent: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.preview_image),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp)
        )
    }

    /**
     * Adds nothing of its own, so whatever the preview shows comes entirely from renderContent.
     */
    val templateContent: @Composable () -> Unit = @Suppress("SpellCheckingInspection") {
        TemplatePreviewContent.renderContent()
    }

    @Suppress("SpellCheckingInspection")
    object TemplatePreviewContent {
        @Composable
        fun renderContent() {
            // Sample template with two steps, one tag, one user and four groups; the groups differ
            // only by id, so lists keyed by id still see four entries.
            val dataProvider = TemplateState(
                title = "Template",
                countSteps = 2,
                tags = listOf("tag1"),
                access = TemplateAccess(
                    true,
                    listOf(User(id = "1u", displayName = "Casey Brook")),
                    listOf(
                        Group(id = "1g", name = "Programming Department"),
                        Group(id = "2g", name = "Programming Department"),
                        Group(id = "3g", name = "Programming Department"),
                        Group(id = "4g", name = "Programming Department")
                    )
                )
            )

            // The Loaded variant gives the screen a finished user state rather than a loading one.
            val dataSettings = UserState.Loaded(
                user = User(
                    displayName = "Alex"
                ),
                email = "",
            )

            // Success carrying Unit gives the screen a completed request with no payload.
            val networkResult: NetworkResult<Unit> = NetworkResult.Success(Unit)

            val dataDialog = DialogState()

            // Callback names and handler names differ, for example onSetNewChecked goes to
            // onDismiss and onUpdateGroup goes to onGroupSelect.
            TemplateSettingsScreen(
                dataProvider = dataProvider,
                dataSettings = dataSettings,
                networkResult = networkResult,
                dataDialog = dataDialog,
                onLoadAvatar = {
                    onAvatarClick(it)
                },
                onSetNewChecked = {
                    onDismiss()
                },
                onSearchChange = {
                    onSearchChange(it)
                },
                onNewNameChange = {
                    onNameChange(it)
                },
                onCheckedChange = {
                    onCheckedChange(it)
                },
                onUpdateGroup = {
                    onGroupSelect(it)
                },
                onItemClick = {
                    onItemClick(it)
                },
                onBack = {
                    onBack()
                },
                onConfirmDialog = {
                    onConfirm()
                },
                onSettingsDone = {
                    onDone()
                }
            )
        }

        /**
         * The nullable Uri matches the argument type that onLoadAvatar hands over.
         */
        private fun onAvatarClick(uris: Uri?) {
            // norRealization
        }

        private fun onDismiss() {
            // norRealization
        }

        private fun onSearchChange(value: String) {
            // norRealization
        }

        private fun onNameChange(value: String) {
            // norRealization
        }

        private fun onCheckedChange(value: Boolean) {
            // norRealization
        }

        /**
         * The Long parameter fixes the argument type expected from onUpdateGroup.
         */
        private fun onGroupSelect(value: Long) {
            // norRealization
        }

        /**
         * The MeasurementUnit parameter fixes the argument type expected from onItemClick.
         */
        private fun onItemClick(value: MeasurementUnit) {
            // norRealization
        }

        private fun onBack() {
            // norRealization
        }

        private fun onConfirm() {
            // norRealization
        }

        private fun onDone() {
            // norRealization
        }
    }

}
