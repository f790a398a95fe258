/*
 * Builds the shape settings menu as a Compose screen, where each row opens a child property
 * fragment through showFragment. Which rows appear depends on the editor type, on whether
 * StackSubject reports the selected object as an image, and on the shape type read from
 * ImagePropertySubject. The delete button sends a context-menu delete event to the editor and then
 * asks the hosting activity to close its bottom dialog. Both subjects are resolved through Koin
 * and are read directly during composition.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.AppArrowItem
import app.ui.NestedColumn
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.AdvancedShapeSettingsFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.StyleShapeFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import org.koin.android.ext.android.inject

class PropertyShapeFragment : BaseComposePropertyFragment(R.string.settings_add_shape_title) {

    companion object {

        val TAG: String = PropertyShapeFragment::class.java.simpleName

        fun newInstance(): PropertyShapeFragment {
            return PropertyShapeFragment()
        }
    }

    /**
     * Both subjects are injected lazily by Koin, so each is resolved on first access, which here
     * happens inside composition.
     */
    private val imageSubject: ImagePropertySubject by inject()
    private val stackSubject: StackSubject by inject()

    // Line shapes can only be replaced when the object is a chart
    private val replaceVisible: Boolean
        get() {
            val typesExceptChart = listOf("line", "lineWithArrow", "lineWithTwoArrows")
            // The list check runs first, so chart state matters only for line types; for example,
            // type "lineWithArrow" outside a chart gives false, while a null type or "rect" gives
            // true.
            return !typesExceptChart.contains(imageSubject.current?.shapeProperty?.type) || stackSubject.isChart()
        }

    @Composable
    override fun ComposeContent() {
        // replaceVisible is a plain getter, not Compose state, so it is read again only when
        // ComposeContent recomposes for some other reason.
        MainScreen(isImage = stackSubject.isImage(editor.editorType), type = editor.editorType, replaceVisible = replaceVisible) {
            // Only shapes are handled, so for any other object the delete tap does nothing and the
            // dialog stays open.
            when {
                stackSubject.isShape() -> {
                    // The delete event goes to the editor before the dialog is closed, so the
                    // dialog closes only after the delete has been sent.
                    editor.sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuDelete.value))
                    (activity as? IEditorEventHandler)?.onCloseBottomDialog()
                }
            }
        }
    }

    @Composable
    private fun MainScreen(isImage: Boolean = false, type: EditorType, replaceVisible: Boolean, onRemove: () -> Unit) {
        AppScaffold {
            NestedColumn {
                AppArrowItem(title = R.string.settings_style) {
                    showFragment(StyleShapeFragment.newInstance())
                }
                // Text wrapping is offered only in the Docs editor for non-image objects; if the
                // factory returns null, the tap does nothing.
                if (type == EditorType.Docs && !isImage) {
                    AppArrowItem(title = R.string.settings_shape_text_wrapping) {
                        stackObjectFragmentFactory.getProperty(Property.WrapShape)?.let { showFragment(it) }
                    }
                }
                if (replaceVisible) {
                    AppArrowItem(title = R.string.settings_shape_change_shape) {
                        showFragment(ReplaceShapeFragment.newInstance())
                    }
                }
                if (!isImage) {
                    AppArrowItem(title = R.string.settings_shape_arrange) {
                        showFragment(ReorderShapeFragment.newInstance())
                    }
                }
                if (type == EditorType.Slides && !isImage) {
                    AppArrowItem(title = R.string.settings_table_align) {
                        stackObjectFragmentFactory.getProperty(Property.ShapeAlign)?.let { showFragment(it) }
                    }
                }
                // This compares the type fields rather than the enum values, and it hides advanced
                // settings only in Slides, including for images.
                if (type.type != EditorType.Slides.type) {
                    AppArrowItem(title = R.string.docs_settings_advanced_settings) {
                        showFragment(AdvancedShapeSettingsFragment.newInstance())
                    }
                }
                // The button is hidden for images, and onRemove acts only when the object is a
                // shape.
                if (!isImage) {
                    EditorsErrorButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp),
                        title = stringResource(R.string.settings_delete_shape),
                        onClick = onRemove
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun MainScreenPreview() {
        DocsTheme {
            // With these arguments, only the Style and Change shape rows appear: the other rows
            // need a non-image object or a non-Slides editor.
            MainScreen(isImage = true, type = EditorType.Slides, replaceVisible = true, onRemove = {})
        }
    }

}
