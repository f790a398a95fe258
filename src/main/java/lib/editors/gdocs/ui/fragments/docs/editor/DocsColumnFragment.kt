/*
 * Shows a column layout picker with five fixed options, in the order one, two, three, left, right.
 * Each option is a labeled button whose icon flag is true only when it equals the current setting
 * read from the injected EventComponent. A tap writes that option back through setColumnSettings
 * and then dismisses the screen.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvp.models.docs.ColumnOption
import org.koin.compose.koinInject

class DocsColumnFragment : BaseComposeSettingsFragment(R.string.dialog_table_size_columns_title) {

    @Composable
    override fun ComposeContent() {
        NestedColumn(
            Modifier
                .background(
                    MaterialTheme.colors.surface
                )
        ) {
            // Taken from Koin during composition; this one instance both supplies the current
            // choice and receives the new one.
            val eventComponent: EventComponent = koinInject()
            with(
                arrayOf(
                    ColumnOption.One,
                    ColumnOption.Two,
                    ColumnOption.Three,
                    ColumnOption.Left,
                    ColumnOption.Right
                )
            ) {
                // getColumnSettings is read again for each button and compared by equality with
                // that option, so at most the matching options show the flag.
                forEachIndexed { index, column ->
                    ResourceLabeledButton(
                        titleResId = column.title,
                        icon = column == eventComponent.getColumnSettings(),
                        painterResourceId = column.icon,
                    ) {
                        // The choice is stored before dismiss, so it is saved before the screen
                        // closes.
                        eventComponent.setColumnSettings(column)
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {

        val TAG: String = DocsColumnFragment::class.java.simpleName

        fun newInstance() = DocsColumnFragment()

    }
}
