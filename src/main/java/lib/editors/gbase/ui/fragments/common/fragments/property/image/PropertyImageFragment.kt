/*
 * Builds the image property panel as a Compose screen. ComposeContent reads the editor type and
 * hands MainScreen two callbacks: one asks the event component to restore the image's original
 * size, and the other sends a context-menu delete event and then closes the panel. MainScreen
 * lists rows that open sub-fragments through showFragment, with text wrapping shown only for Docs
 * and alignment only for Slides, followed by the two action buttons. A preview renders the Docs
 * layout with callbacks that do nothing.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ShowSizedSample
import app.ui.titledItemDefaults

import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.ui.fragments.common.fragments.add.image.ReplaceImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReorderShapeFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.views.compose.EditorsButton
import lib.editors.gbase.ui.views.compose.EditorsErrorButton

class PropertyImageFragment : BaseComposePropertyFragment(R.string.settings_add_image_title) {

    companion object {
        /**
         * Takes no arguments, so every instance is the same; the panel title comes from the base
         * constructor.
         */
        fun newInstance(): PropertyImageFragment = PropertyImageFragment()
    }

    @Composable
    override fun ComposeContent() {
        // Read once per composition; which rows MainScreen shows depends on this value.
        val editorType = editor.editorType

        MainScreen(
            type = editorType,
            onActualSize = {
                eventComponent.setImageProperty {
                    setOriginalSize = true
                }
            },
            onDelete = {
                editor.sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuDelete.value))
                dismiss()
            },
        )
    }

    @Composable
    private fun MainScreen(
        type: EditorType,
        onActualSize: () -> Unit,
        onDelete: () -> Unit,
    ) {
        AppScaffold {
            NestedColumn(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Text wrapping only for Docs
                if (type == EditorType.Docs) {
                    titledItemDefaults(titleRes = R.string.settings_shape_text_wrapping) {
                        showFragment(TextWrappingFragment.newInstance())
                    }
                }
                titledItemDefaults(titleRes = R.string.settings_image_replace) {
                    showFragment(
                        ReplaceImageFragment.newInstance()
                    )
                }
                titledItemDefaults(titleRes = R.string.settings_shape_arrange) {
                    showFragment(
                        ReorderShapeFragment.newInstance()
                    )
                }

                // Table align - only for Slides editor
                if (type == EditorType.Slides) {
                    titledItemDefaults(titleRes = R.string.settings_table_align) {
                        // The factory may return null for ShapeAlign, and in that case tapping the
                        // row does nothing.
                        stackObjectFragmentFactory.getProperty(Property.ShapeAlign)?.let { showFragment(it) }
                    }
                }

                // Fixed 16 dp gaps separate the buttons from the rows above them and from each
                // other.
                ShowSizedSample(16.dp)
                EditorsButton(title = R.string.settings_image_actual_size, onClick = onActualSize)

                ShowSizedSample(16.dp)
                EditorsErrorButton(title = R.string.settings_image_delete, onClick = onDelete)
            }
        }
    }

    @Preview
    @Composable
    private fun MainScreenPreview() {
        DocsTheme {
            // Docs is used, so the preview shows the text wrapping row but not the align row.
            MainScreen(
                type = EditorType.Docs,
                onActualSize = {},
                onDelete = {},
            )
        }
    }

}
