/*
 * Lets the user pick page margins for a document, showing each choice as a card with a title from
 * a string resource and a subtitle listing its four margins. PageMarginsScreen lays out the cards
 * in a fixed order: an optional card for the last custom margins, then every preset passed in,
 * then a row that opens custom margin entry. Picking a card changes no state here. It hands the
 * chosen CDocumentSectionProps to the caller's onClick, and the caller decides what
 * currentPageMargins becomes on the next composition.
 */
package lib.editors.gdocs.ui.fragments.docs.margins

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.AppScaffold
import app.ui.ClickableCard
import app.ui.NestedColumn

import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.ui.views.compose.EditorsTopBar
import lib.editors.gdocs.mvp.models.docs.PageMargins

import theme.getDialogButtonColor

import app.util.UnitConverter

/**
 * Draws one selectable card; the modifier goes to the inner column, not to the card, so any
 * padding or size passed in acts inside the card's clickable area.
 */
@Composable
private fun PageMarginsItem(
    modifier: Modifier = Modifier,
    pageMargins: PageMargins,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    ClickableCard(
        selected = isSelected,
        onClick = onClick,
        showIcon = false
    ) {
        Column(
            modifier = modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(pageMargins.title))
            Text(
                text = getSubtitleText(pageMargins.props),
                color = MaterialTheme.colors.getDialogButtonColor(),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The top bar's navigation action calls onBack; EditorsTopBar has no close variant, so isClose is not shown.
 */
@Composable
fun PageMarginsScreen(
    pageMarginsList: List<PageMargins>,
    currentPageMargins: PageMargins,
    customPageMargins: CDocumentSectionProps?,
    isClose: Boolean = true,
    onClick: (CDocumentSectionProps) -> Unit,
    onSetCustomClick: () -> Unit,
    onBack: () -> Unit,
) {
    AppScaffold(
        topBar = {
            EditorsTopBar(
                title = stringResource(R.string.settings_document_margins),
                onNavigationClick = onBack
            )
        }
    ) {
        NestedColumn {
            // The custom card appears only when the caller supplies custom props. It counts as
            // selected whenever the current margins are any LastCustom, checked by type rather
            // than by equality, and clicking it passes that same customPageMargins object back.
            if (customPageMargins != null) {
                PageMarginsItem(
                    pageMargins = PageMargins.LastCustom(customPageMargins),
                    isSelected = currentPageMargins is PageMargins.LastCustom,
                    onClick = {
                        onClick.invoke(customPageMargins)
                    }
                )
            }
            // Presets are matched to currentPageMargins by equality, and each card reports its own
            // props, so the caller receives margin values rather than the PageMargins choice.
            pageMarginsList.forEach { pageMargins ->
                PageMarginsItem(
                    pageMargins = pageMargins,
                    isSelected = currentPageMargins == pageMargins,
                    onClick = {
                        onClick.invoke(pageMargins.props)
                    }
                )
            }
            // The set-custom row always comes last and reports no values; opening the custom
            // editor is left entirely to onSetCustomClick.
            SetCustomMarginItem(
                onClick = onSetCustomClick
            )
        }
    }
}

/**
 * The whole full-width row is the click target; the 48dp box centres the icon, and the icon's null
 * content description leaves the text as the row's only label.
 */
@Composable
private fun SetCustomMarginItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(res().getIcon("ic_edit_add")),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
        Text(
            stringResource(lib.editors.gdocs.R.string.docs_margins_set_custom_margins),
            color = MaterialTheme.colors.primary
        )
    }
}

// Formats the four margins for display; a missing margin counts as zero.
@Composable
private fun getSubtitleText(props: CDocumentSectionProps): String {
    // Arguments go into the format string in the order top, bottom, left, right, so the preview's
    // custom card passes 10.0, 20.0, 30.0 and 40.0 through UnitConverter.convert in that order.
    return stringResource(
        lib.editors.gdocs.R.string.docs_margins_subtitle,
        UnitConverter.convert(props.topMargin ?: 0.0),
        UnitConverter.convert(props.bottomMargin ?: 0.0),
        UnitConverter.convert(props.leftMargin ?: 0.0),
        UnitConverter.convert(props.rightMargin ?: 0.0)
    )
}

/**
 * Normal is set as current, so the Normal card is highlighted; the custom card is shown but not
 * selected, because Normal is not a LastCustom.
 */
@Preview
@Composable
private fun MarginsScreenPreview() {
    PreviewScope {
        PageMarginsScreen(
            pageMarginsList = listOf(
                PageMargins.Narrow,
                PageMargins.Moderate,
                PageMargins.Normal,
                PageMargins.Wide
            ),
            currentPageMargins = PageMargins.Normal,
            customPageMargins = CDocumentSectionProps(
                topMargin = 10.0,
                bottomMargin = 20.0,
                leftMargin = 30.0,
                rightMargin = 40.0
            ),
            onClick = {},
            onSetCustomClick = {},
            onBack = {}
        )
    }
}
