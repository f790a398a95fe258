/*
 * Draws a settings screen for a table of contents entirely from the CTableOfContentsPr it is given
 * and keeps no state of its own. A checkbox toggle builds an edited copy of that state and hands
 * it to onChangeState, so the caller must store the copy and pass it back before the screen
 * changes. The style, tab leader and structure rows, plus the update and delete buttons, only
 * forward taps to the caller's callbacks. The three options are chained: right alignment depends
 * on page numbers, and the leader depends on both.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.toc

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.models.enums.c_oAscTOCStylesType
import lib.editors.gbase.models.types.CTableOfContentsPr
import lib.editors.gbase.ui.views.compose.EditorsButton
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gbase.R as ResourcesR
import theme.getDialogContentColor
import app.ui.AppScaffold
import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.ResourceTitledCheckbox

@Composable
internal fun DocsTOCSettingsScreen(
    modifier: Modifier = Modifier,
    state: CTableOfContentsPr,
    onChangeState: (CTableOfContentsPr) -> Unit,
    onTabLeaderClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onStyleClick: () -> Unit,
    onStructureClick: () -> Unit,
    onUpdateClick: () -> Unit
) {
    AppScaffold(modifier = modifier) {
        NestedColumn {
            ListItemCheckbox(
                title = stringResource(R.string.settings_style),
                endContent = {
                    Row {
                        // getTitle can give null, so a missing stylesType or a style without a
                        // title leaves only the arrow icon in the row.
                        val title = state.stylesType?.getTitle()
                        if (title != null) {
                            Text(stringResource(title))
                        }
                        Icon(
                            imageVector = ImageVector.vectorResource(id = ResourcesR.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colors.getDialogContentColor()
                        )
                    }
                },
                onClick = onStyleClick
            )
            // Comparing with true makes a null showPageNumbers show as unchecked. Each toggle
            // passes a copy in which only showPageNumbers is replaced.
            ResourceTitledCheckbox(
                titleRes = lib.editors.gdocs.R.string.docs_toc_page_numbers,
                checked = state.showPageNumbers == true,
                onCheck = {
                    onChangeState(state.copy(showPageNumbers = it))
                }
            )
            // Right alignment is enabled only while showPageNumbers is true. Turning page numbers
            // off disables this box but does not reset rightAlignTab, so the old value comes back
            // when page numbers are turned on again.
            ResourceTitledCheckbox(
                titleRes = lib.editors.gdocs.R.string.docs_toc_right_align,
                checked = state.rightAlignTab == true,
                enabled = state.showPageNumbers == true,
                onCheck = {
                    onChangeState(state.copy(rightAlignTab = it))
                }
            )
            // The leader row needs both flags to be true, as its enabled line shows. For example,
            // showPageNumbers = true with rightAlignTab = null leaves the row disabled, and its
            // click never reaches onTabLeaderClick.
            ListItemCheckbox(
                title = stringResource(lib.editors.gdocs.R.string.docs_toc_leader),
                endContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only a positive id from getDrawable reaches painterResource. A null
                        // tabLeader, or a leader that gives 0 or less, shows no icon and leaves
                        // just the arrow.
                        val drawable = state.tabLeader?.getDrawable()?.takeIf { it > 0 }
                        if (drawable != null) {
                            // The animation is keyed on the resource id, so choosing a different
                            // leader cross-fades the old icon into the new one instead of swapping
                            // it at once.
                            AnimatedContent(
                                targetState = drawable,
                                transitionSpec = { fadeIn() togetherWith fadeOut() }
                            ) {
                                Icon(
                                    painter = painterResource(id = it),
                                    contentDescription = null
                                )
                            }
                        }
                        Icon(
                            imageVector = ImageVector.vectorResource(id = ResourcesR.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colors.getDialogContentColor()
                        )
                    }
                },
                enabled = state.rightAlignTab == true && state.showPageNumbers == true,
                onClick = onTabLeaderClick
            )
            ListItemCheckbox(
                title = stringResource(lib.editors.gdocs.R.string.docs_toc_structure),
                endContent = {
                    Row {
                        // A null or empty styles list selects the outline label, and any entry at
                        // all selects the defined-styles label. Changing between the two cases
                        // fades the text.
                        AnimatedContent(
                            targetState = state.styles.isNullOrEmpty(),
                            transitionSpec = { fadeIn() togetherWith fadeOut() }
                        ) {
                            Text(
                                stringResource(
                                    if (it) {
                                        lib.editors.gdocs.R.string.docs_toc_structure_outline
                                    } else {
                                        lib.editors.gdocs.R.string.docs_toc_structure_defined_styles
                                    }
                                )
                            )
                        }
                        Icon(
                            imageVector = ImageVector.vectorResource(id = ResourcesR.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = MaterialTheme.colors.getDialogContentColor()
                        )
                    }
                },
                onClick = onStructureClick
            )
            // Update changes no state here; it only calls onUpdateClick.
            EditorsButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                title = R.string.table_of_contents_update,
                onClick = onUpdateClick
            )
            // Delete is drawn as an error-styled button and only calls onRemoveClick; any
            // confirmation or closing of the screen is left to the caller.
            EditorsErrorButton(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                title = lib.editors.gdocs.R.string.docs_toc_delete,
                onClick = onRemoveClick
            )
        }
    }
}

@Preview
@Composable
private fun DocsTOCSettingsScreenPreview() {
    DocsTheme {
        // Every callback in the preview is empty, so checkbox taps do nothing here. The state
        // never changes, and the screen keeps showing the Modern style as built.
        DocsTOCSettingsScreen(
            state = CTableOfContentsPr(stylesType = c_oAscTOCStylesType.Modern),
            onStyleClick = {},
            onChangeState = {},
            onTabLeaderClick = {},
            onStructureClick = {},
            onRemoveClick = {},
            onUpdateClick = {}
        )
    }
}
