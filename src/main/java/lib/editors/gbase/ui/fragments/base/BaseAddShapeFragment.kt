package lib.editors.gbase.ui.fragments.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.Shape
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

/**
 * Shape grid of one editor: the editor lists its shapes and handles the tap.
 */
abstract class BaseAddShapeFragment<T : Shape> : BaseComposePropertyFragment(R.string.settings_add_shape_title) {

    abstract fun initAdapterItems(): Array<T>

    abstract fun shapeClick(shape: Shape)

    @Composable
    override fun ComposeContent() {
        val items = remember { initAdapterItems() }
        AddShapeScreen(false, "", { type -> items.firstOrNull { it.type == type }?.let(::shapeClick) }, items.toList())
    }
}
