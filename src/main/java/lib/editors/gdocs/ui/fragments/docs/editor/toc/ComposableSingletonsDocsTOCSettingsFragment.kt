/*
 * Keeps three composable lambdas. Two are AnimatedContent bodies, one taking an Int drawable id
 * and one a Boolean. The third is a preview body for DocsTOCSettingsScreen, built from hyperlinks
 * on, a hyphen leader, the classic styles type and six no-op callbacks.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.models.enums.c_oAscTabLeader
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gdocs.R
import lib.editors.gbase.R as BaseR

internal object ComposableSingletonsDocsTOCSettingsFragment {
    // Shows the leader icon for a positive drawable id, otherwise the "none" label.
    val lambda1: @Composable AnimatedContentScope.(Int) -> Unit = { it: Int ->
        if (it > 0) {
            // The icon gets at least 100 dp of height and is centered inside its slot; the text
            // branch has no such minimum.
            Icon(
                imageVector = ImageVector.vectorResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .defaultMinSize(minHeight = 100.dp)
                    .wrapContentSize(Alignment.Center),
                tint = MaterialTheme.colors.primary
            )
        } else {
            // Both zero and negative ids land here, tinted with the primary color like the icon
            // branch.
            Text(
                text = stringResource(id = BaseR.string.chart_layout_none),
                color = MaterialTheme.colors.primary
            )
        }
    }

    /**
     * True shows the levels label and false the styles label, each as plain Text with no explicit
     * color.
     */
    val lambda2: @Composable AnimatedContentScope.(Boolean) -> Unit = { it: Boolean ->
        if (it) Text(text = stringResource(id = R.string.docs_toc_structure_levels))
        else Text(text = stringResource(id = R.string.docs_toc_structure_styles))
    }

    // Preview content for the TOC settings screen.
    val lambda3: @Composable () -> Unit = {
        DocsTOCSettingsScreen(Modifier.width(360.dp), CTableOfContentsPr(
            hyperlink = true,
            tabLeader = c_oAscTabLeader.Hyphen,
            stylesType = c_oAscTOCStylesType.Classic
        ), {}, {}, {}, {}, {}, {})
    }
}
