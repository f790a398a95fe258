/*
 * Shows cell border styles as icon-and-title rows, handing its own click subject to each
 * ImageItemViewHolder so that row taps reach the adapter's subscribers.
 */
package lib.editors.gcells.ui.adapters.cells.editor

import android.view.ViewGroup
import lib.editors.gbase.R
import lib.editors.gbase.ui.adapters.BaseReactiveAdapter
import lib.editors.gbase.ui.adapters.holders.BaseReactiveViewHolder
import lib.toolkit.base.managers.extensions.inflate
import app.localization.CellBorderStyle

class ImageItemAdapter : BaseReactiveAdapter<CellBorderStyle>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReactiveViewHolder<CellBorderStyle> {
		return parent.inflate(R.layout.image_item_layout)
				.let { ImageItemViewHolder(it, clickSubject) }
	}

}
