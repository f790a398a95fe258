/*
 * Lets the user replace the selected shape with another type. The screen reads the current shape
 * type from the injected image property stream. Picking a type sends it through the event
 * component and closes the fragment.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import lib.editors.gbase.R
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.ui.fragments.base.AddShapeFragment
import lib.editors.gbase.ui.fragments.base.AddShapeScreen
import org.koin.compose.koinInject

class ReplaceShapeFragment : AddShapeFragment(R.string.settings_shape_change_shape) {

    @Composable
    override fun ComposeContent() {
        val imagePropertySubject:ImagePropertySubject = koinInject<ImagePropertySubject>()
        val property = imagePropertySubject.subject.collectAsState(null)
        // Until the stream emits, or when there is no shape property, an empty type is passed, so
        // no current shape is known.
        val currentShape = property.value?.shapeProperty?.type ?: ""
        AddShapeScreen(true, currentShape, ::onClick)
    }

    private fun onClick(shapeType: String) {
        eventComponent.setShapeProperty {
            type = shapeType
        }
        dismiss()
    }

    companion object {
        val TAG: String = ReplaceShapeFragment::class.java.simpleName

        fun newInstance(): ReplaceShapeFragment {
            return ReplaceShapeFragment()
        }
    }
}
