/*
 * Lets the user choose the tab leader of the document's table of contents. On first composition
 * the fragment reads the current properties from the editor with
 * callJsSync("asc_GetTableOfContentsPr") and converts them with fromCValue. DocsTOCLeaderScreen
 * then lists four leaders as TabLeaderItem rows and marks the one equal to the current value. A
 * tap builds a copy of the read properties with the new leader, passes its cValue to
 * Native.callFunction("asc_SetTableOfContentsPr") and calls backStack(). Nothing is written until
 * a leader is tapped.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gdocs.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.NestedColumn
import app.ui.ShowIcon
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oAscTabLeader

class DocsTOCLeaderFragment : BaseComposePropertyFragment(R.string.docs_toc_leader) {

    companion object {
        fun newInstance(): DocsTOCLeaderFragment {
            return DocsTOCLeaderFragment()
        }
    }

    /**
     * Sends the whole properties object, not only the leader, so every other field goes back as it
     * was read when the screen opened.
     */
    private fun applyChanges(props: CTableOfContentsPr) {
        Native.callFunction("asc_SetTableOfContentsPr", props.cValue)
    }

    @Composable
    override fun ComposeContent() {
        // remember reads the properties from the editor once, when the content enters composition.
        // The state is never reassigned here, so the check mark does not move before the screen
        // closes.
        val state = remember {
            mutableStateOf(
                CTableOfContentsPr.fromCValue(callJsSync("asc_GetTableOfContentsPr"))
            )
        }
        // A null leader is shown as None selected. A pick applies the change first and only then
        // calls backStack().
        DocsTOCLeaderScreen(
            currentTabLeader = state.value.tabLeader ?: c_oAscTabLeader.None,
            onChangeTabLeader = {
                applyChanges(state.value.copy(tabLeader = it))
                backStack()
            }
        )
    }

}

@Composable
fun DocsTOCLeaderScreen(
    modifier: Modifier = Modifier,
    currentTabLeader: c_oAscTabLeader,
    onChangeTabLeader: (c_oAscTabLeader) -> Unit
) {
    // Rows appear in the order None, Underscore, Dot, Hyphen. hasSpacer is false only for the last
    // one, so four rows get three ShowIcon separators.
    NestedColumn(
        modifier = modifier
            .background(MaterialTheme.colors.surface),
        content = {
            val list = listOf(
                c_oAscTabLeader.None,
                c_oAscTabLeader.Underscore,
                c_oAscTabLeader.Dot,
                c_oAscTabLeader.Hyphen
            )
            list.forEachIndexed { index, leader ->
                TabLeaderItem(
                    leader = leader,
                    isSelected = leader == currentTabLeader,
                    hasSpacer = index != list.lastIndex,
                    onClick = {
                        onChangeTabLeader(leader)
                    }
                )
            }
        }
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    heightDp = 250
)
/**
 * Renders the list filling the preview, with Underscore selected and an empty click handler.
 */
@Composable
private fun DocsTOCLeaderScreenPreview() {
    PreviewScope {
        DocsTOCLeaderScreen(
            Modifier
                .fillMaxSize(),
            c_oAscTabLeader.Underscore
        ) {

        }
    }
}

/**
 * Draws one clickable 48 dp row: the leader's picture or name centered in the free width, a check
 * icon when selected, and an optional 16 dp ShowIcon below.
 */
@Composable
private fun TabLeaderItem(
    modifier: Modifier = Modifier,
    leader: c_oAscTabLeader,
    isSelected: Boolean,
    hasSpacer: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets this box take all the width the check icon does not use, so the check
            // sits at the right edge.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // A leader without a drawable shows nothing; a non-positive id means "none".
                leader.getDrawable()?.let { drawableId ->
                    if (drawableId > 0) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = drawableId),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                    } else {
                        Text(
                            text = stringResource(lib.editors.gbase.R.string.chart_layout_none),
                            color = MaterialTheme.colors.onSurface
                        )
                    }
                }
            }
            if (isSelected) {
                // The accept icon id is looked up by name through res().getIcon.
                Icon(
                    imageVector = ImageVector.vectorResource(id = res().getIcon("ic_accept")),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }
        }
        if (hasSpacer) {
            ShowIcon(
                size = 16.dp
            )
        }
    }
}
