/*
 * Shows the table style picker used when editing an existing table, with a link to the style
 * options screen above the previews. Each preview bitmap comes from the parent style fragment
 * together with the matching entry in imageObjects at the same position. Tapping a preview sends
 * that entry's name to the editor's JavaScript side. The picker draws a check mark on the preview
 * whose name matches the current item name.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.ui.TitledItem

import lib.editors.base.cvalue.callJs
import lib.editors.base.data.StyleImage
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.utils.testing.TestTags

import app.util.withArguments

class TableEditStyleFragment : TableStyleFragment(R.string.settings_style) {

    @Composable
    override fun StyleOptions() {
        // The flag is missing when the fragment was created without newInstance, and it then
        // counts as not opened from the ribbon.
        val isRibbon = arguments?.getBoolean(KEY_FROM_RIBBON) ?: false
        // From the ribbon, the options screen is pushed on this fragment's parent manager as a
        // normal screen. Otherwise it goes on the activity's manager as a bottom dialog.
        val (fm, isBottomDialog) = if (isRibbon) Pair(parentFragmentManager, false) else Pair(
            activityFragmentManager, true
        )
        TitledItem(
            title = R.string.settings_table_style_option,
            onClick = {
                showFragment(TableStyleOptionFragment.newInstance(isBottomDialog), fm)
            },
        )
    }

    @Composable
    override fun StyleItem(
        bitmap: Bitmap, position: Int, itemName: String?, modifier: Modifier
    ) {
        // The test tag falls back to the position as text when the style has no name, so unnamed
        // styles still get distinct tags.
        Box(
            contentAlignment = Alignment.Center, modifier = modifier
                .testTag(TestTags.Tables.image(imageObjects[position].name ?: position.toString())),
        ) {
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
            ) {
                // The click is on the image only, not the outer box, so only the sized bitmap area
                // applies the style.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        onClick = {
                            saveStyle(imageObjects[position])
                        },
                    ).size(
                        width = dimensionResource(id = R.dimen.style_tables_width),
                        height = dimensionResource(id = R.dimen.style_tables_height),
                    ),
                )
                // The comparison uses plain equality, so the check also shows when both itemName
                // and the style's name are null.
                if (itemName == imageObjects[position].name) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_checked_no_tint),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd).size(22.dp)
                            .padding(horizontal = 4.dp, vertical = 4.dp),
                        colorFilter = ColorFilter.lighting(
                            Color.Black,
                            MaterialTheme.colorScheme.primary
                        ),
                    )
                }
            }
        }
    }

    /**
     * The style is applied by name only through the tblApply call. A null image or name is still
     * sent, with an empty style, rather than skipped.
     */
    private fun saveStyle(image: StyleImage?) {
        callJs(
            "tblApply",
            CTableProp(
                style = image?.name ?: "",
            )
        )
    }

    companion object {

        private const val KEY_FROM_RIBBON = "KEY_FROM_RIBBON"

        /**
         * The ribbon flag is stored in the arguments bundle so StyleOptions can read it back after
         * the fragment is recreated.
         */
        fun newInstance(fromRibbon: Boolean = false) = TableEditStyleFragment().withArguments(
            KEY_FROM_RIBBON to fromRibbon
        )
    }
}
