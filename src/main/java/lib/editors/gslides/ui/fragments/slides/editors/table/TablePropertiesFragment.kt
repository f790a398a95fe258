/*
 * Supplies the table property menu for the slides editor. It extends TablePropertyFragment and
 * only overrides MenuItems, which shows four titled entries in a column. Tapping an entry opens a
 * further settings fragment through showFragment.
 */
package lib.editors.gslides.ui.fragments.slides.editors.table

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import app.ui.TitledItem

import lib.editors.gbase.R
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReorderShapeFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TablePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.table.TableStylePagerFragment
import lib.editors.gslides.ui.fragments.slides.editors.shape.TableAlignFragment

class TablePropertiesFragment : TablePropertyFragment() {

    companion object {
        /**
         * Builds a fresh instance with no arguments each time it is called.
         */
        fun newInstance() = TablePropertiesFragment()
    }

    @Composable
    override fun MenuItems() {
        Column {
            TitledItem(title = R.string.settings_table_cell_size, onClick = { showFragment(TableSizeFragment.newInstance()) })
            TitledItem(title = R.string.settings_style, onClick = { showFragment(TableStylePagerFragment.newInstance()) })
            // Unlike the other entries, the reorder screen receives its title resource as an
            // argument, which is the same string as this item's label.
            TitledItem(title = R.string.settings_shape_arrange, onClick = { showFragment(ReorderShapeFragment.newInstance(R.string.settings_shape_arrange)) })
            TitledItem(title = R.string.settings_table_align, onClick = { showFragment(TableAlignFragment.newInstance()) })
        }
    }
}
