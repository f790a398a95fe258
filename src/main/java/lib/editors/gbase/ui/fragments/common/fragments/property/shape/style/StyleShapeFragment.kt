/*
 * Builds the shape style settings screen as three arrow rows for fill, border and effects, each
 * opening its own child property fragment through showFragment, with the fill and effects rows
 * hidden when the current editor type counts as an image.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeStyleLayoutBinding
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.binders.editor.ArrowItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill.ShapeFillFragment
import org.koin.android.ext.android.get

class StyleShapeFragment :
    BasePropertyFragment<ShapeStyleLayoutBinding>(
        R.layout.shape_style_layout,
        R.string.settings_shape_title,
        ShapeStyleLayoutBinding::bind
    ) {

    override fun initViews() {
        // StackSubject comes from Koin, and its isImage result for this editor type sets which
        // rows are visible.
        val isImage = get<StackSubject>().isImage(editor.editorType)
        // When childBinding is null, no row gets a title, a click handler or a visibility.
        childBinding?.apply {
            colorItem.root.run {
                ArrowItemBinder(this)
                    .setTitle(getString(R.string.settings_shape_fill))
                    .setOnClickListener { showFragment(ShapeFillFragment.newInstance()) }
                    .setVisible(!isImage)
            }
            // This row sets no visibility, so it keeps its layout default even for images.
            borderItem.root.run {
                ArrowItemBinder(this)
                    .setTitle(getString(R.string.settings_shape_border_style))
                    .setOnClickListener { showFragment(BorderShapeFragment.newInstance()) }
            }
            effectsItem.root.run {
                ArrowItemBinder(this)
                    .setTitle(getString(R.string.settings_shape_effects))
                    .setOnClickListener { showFragment(EffectShapeFragment.newInstance()) }
                    .setVisible(!isImage)
            }
        }
    }

    companion object {
        /**
         * TAG is the class's simple name.
         */
        val TAG: String = StyleShapeFragment::class.java.simpleName
        fun newInstance() = StyleShapeFragment()
    }
}
