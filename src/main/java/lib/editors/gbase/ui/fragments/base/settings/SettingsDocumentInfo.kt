/*
 * Shows a settings screen with the open document's name, size and last-modified time, drawn in
 * Compose inside a fragment. ComposeContent takes the title from getDocumentName and the rows from
 * getDocumentInfo, then hands both to SettingsDocumentScreen, which draws a header row, an icon,
 * one list item per row and an optional statistics slot. Both getters prefer the injected
 * preference tool's stored document info when it exists. Otherwise they fall back to the editor's
 * file, reading from the on-disk path for file-scheme URIs. The companion's show puts a new
 * instance into fragmentContainer under TAG.
 */
package lib.editors.gbase.ui.fragments.base.settings

import android.content.ContentResolver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.AppBar
import app.ui.AppScaffold
import app.ui.ListItemCheckbox
import app.ui.ShowIcon
import app.util.DocFileKinds
import app.util.FragmentTransactions.replaceFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.SettingData
import org.koin.android.ext.android.inject

/**
 * Open, so subclasses can reuse the protected screen and getters and fill the statistics slot.
 */
open class SettingsDocumentInfo : BaseEditorsComposeFragment() {

    private val editorsPreferenceTool by inject<EditorsPreferenceTool>()

    /**
     * Preview only: five identical placeholder rows let the list layout and dividers be checked.
     */
    @Preview
    @Composable
    private fun SettingsDocumentScreenPreview() = DocsTheme {
        SettingsDocumentScreen(
            title = "Document",
            documentInfo = buildList {
                for (i in 1..5) {
                    add(SettingData(R.string.statistic_spaces, "Document"))
                }
            },
            onBack = {}
        )
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        SettingsDocumentScreen(
            title = getDocumentName(),
            documentInfo = getDocumentInfo(),
            onBack = ::backStack
        )
    }

    /**
     * The statistics slot defaults to nothing and is drawn after the info rows, so callers that
     * leave it out get just the header and list.
     */
    @Composable
    protected fun SettingsDocumentScreen(
        modifier: Modifier = Modifier,
        title: String,
        documentInfo: List<SettingData>,
        onBack: () -> Unit,
        statistics: @Composable () -> Unit = {}
    ) {
        AppScaffold(
            topBar = {
                AppBar(
                    title = R.string.settings_info_appbar_title,
                    onBackClick = onBack
                )
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .heightIn(min = 48.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.context_info_title))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        text = title,
                        textAlign = TextAlign.End
                    )
                }
                ShowIcon(size = 16.dp)

                // Every row except the last gets a divider; with two rows, index 0 shows one and
                // index 1 does not. A row whose option is null shows only its title.
                documentInfo.forEachIndexed { index, info ->
                    ListItemCheckbox(
                        title = stringResource(info.title),
                        showDivider = index != documentInfo.size - 1,
                        endContent = {
                            info.option?.let { opt -> Text(text = opt) }
                        }
                    )
                }

                statistics()
            }
        }
    }

    /**
     * Returns an empty list when the editor has no file, even if stored document info exists, so
     * the screen then shows only the header row and icon.
     */
    protected fun getDocumentInfo(): List<SettingData> {
        val editor = editor
        val file = editor.file
        if (file != null) {
            val filePath = File(file.uri.path ?: "")
            var filesize: Long = 0
            var filemodify: Long = 0
            // Only the file scheme counts as local; content and other schemes take the non-local
            // branch.
            val isLocal = file.uri.scheme == ContentResolver.SCHEME_FILE
            // Stored document info takes precedence over the file's own metadata
            if (editorsPreferenceTool.documentInfo != null) {
                // A missing size or update time becomes 0, which formats as zero bytes and the
                // epoch start.
                filesize = editorsPreferenceTool.documentInfo?.size ?: 0
                filemodify = editorsPreferenceTool.documentInfo?.updated ?: 0
            } else if (!isLocal) {
                // Non-local URIs take size and time from the file object itself, because their URI
                // path need not point to a readable path on disk.
                filesize = file.length()
                filemodify = file.lastModified()
            } else {
                filesize = filePath.length()
                filemodify = filePath.lastModified()
            }
            val size = DocFileKinds.formatSize(requireContext(), filesize)
            // Two-digit day, month and year plus 24-hour time. Locale.ROOT keeps the output the
            // same whatever the device language is.
            val formatter = SimpleDateFormat("dd.MM.yy HH:mm", Locale.ROOT)
            val lastModified = formatter.format(Date(filemodify))
            return buildList {
                add(SettingData(R.string.context_info_size, size))
                add(SettingData(R.string.context_info_last_modified, lastModified))
            }
        }
        return listOf()
    }

    protected fun getDocumentName(): String {
        // When stored info exists, its title wins without looking at the file, and a null title
        // gives an empty name.
        if (editorsPreferenceTool.documentInfo != null) {
            return editorsPreferenceTool.documentInfo?.document?.title ?: ""
        }
        val editor = editor
        val file = editor.file

        // A missing file or URI path gives File(""), whose name is empty, so the local branch then
        // returns an empty string.
        val filePath = File(file?.uri?.path ?: "")
        val isLocal = file?.uri?.scheme == ContentResolver.SCHEME_FILE
        val name = if (!isLocal) {
            file?.name ?: ""
        } else {
            filePath.name
        }
        return name
    }

    companion object {
        val TAG: String = SettingsDocumentInfo::class.java.simpleName
        /**
         * Private, so show is the only way callers create this screen.
         */
        private fun newInstance(): SettingsDocumentInfo {
            val fragment = SettingsDocumentInfo()
            return fragment
        }

        fun show(fragmentManager: FragmentManager) {
            replaceFragment(fragmentManager, newInstance(), R.id.fragmentContainer, TAG)
        }
    }
}
