/*
 * Two composables that draw the option lists of a form content control inside a popup. The
 * combo-box variant draws one tappable row per item plus a trailing row that opens free-text
 * entry. The drop-down variant draws one radio-button row per item. Both read their items from the
 * control's properties and compare each item's display text with `currentText` and `selectedText`.
 * They mark a match with the primary colour and report a tap by passing that display text to
 * `itemClick`. Neither keeps state of its own, so the caller must pass updated texts for the marks
 * to move.
 */
package lib.editors.gdocs.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.models.types.CContentControlPr
import lib.editors.gdocs.R

/**
 * Renders combo-box options capped at 280 dp wide, with a final row that calls `textListener`
 * instead of `itemClick`.
 */
@Composable
fun FormsDialogComboBoxItem(
    formObject: CContentControlPr,
    currentText: String? = null,
    selectedText: String? = null,
    itemClick: (String) -> Unit,
    textListener: () -> Unit,
) {
    // A null combo-box property or item list skips the whole `let` below, so the custom-entry row
    // is not shown either.
    val comboBoxList = formObject.getComboBoxPr()?.getItems()
    Column(
        modifier = Modifier
            .widthIn(max = 280.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        comboBoxList?.let { items ->
            LazyColumn {
                // With 3 items the row count is 4: indices 0 to 2 map to items and index 3 becomes
                // the entry row.
                items(items.size + 1) { index ->
                    // Extra last row for entering a custom option
                    if (index == items.size) {
                        // Keyed on `textListener` so the same lambda survives recomposition and is
                        // rebuilt only when a new listener is passed.
                        val onCallback = remember(textListener) {
                            {
                                textListener.invoke()
                            }
                        }
                        Box(
                            modifier = Modifier
                                .widthIn(max = 280.dp)
                                .height(dimensionResource(id = R.dimen.item_one_line_height))
                                .clickable(onClick = onCallback)
                        ) {
                            Text(
                                text = stringResource(id = R.string.forms_enter_option_title),
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .align(Alignment.CenterStart),
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.body1
                            )
                        }
                    } else {
                        // The display text serves both as the match key and as the value sent
                        // back, so two items with equal display text are both marked and report
                        // the same string.
                        val text: String = items[index].getDisplayText()
                        // The match is exact, case-sensitive string equality. A null `currentText`
                        // or `selectedText` never matches because `text` is non-null. Either
                        // parameter matching is enough to mark the row.
                        val isExist = (currentText == text) || (selectedText == text)
                        // Keyed on both `itemClick` and `text` so each row's lambda captures its
                        // own item's text rather than a stale one from a reused slot.
                        val onCallback = remember(itemClick, text) {
                            {
                                itemClick.invoke(text)
                            }
                        }
                        Box(
                            modifier = Modifier
                                .widthIn(max = 280.dp)
                                .height(dimensionResource(id = R.dimen.item_one_line_height))
                                .clickable(onClick = onCallback)
                        ) {
                            Text(
                                text = text,
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .align(Alignment.CenterStart),
                                style = MaterialTheme.typography.body1,
                                color = if (isExist) MaterialTheme.colors.primary else MaterialTheme.typography.body1.color
                            )
                            // The checkmark is drawn at the row's end only for matched rows,
                            // alongside the primary-coloured text.
                            if (isExist) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = lib.editors.gdocs.R.drawable.ic_doc_done),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 16.dp),
                                    tint = MaterialTheme.colors.primary
                                )
                            }
                            // Each option row gets a bottom divider inset by 16 dp. The entry row
                            // has none.
                            Divider(
                                modifier = Modifier
                                    .padding(start = 16.dp)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders drop-down options as radio rows, with no custom-entry row and no text listener.
 */
@Composable
fun FormsDialogDropDownItem(
    formObject: CContentControlPr,
    currentText: String? = null,
    selectedText: String? = null,
    itemClick: (String) -> Unit,
) {
    // Items come from the drop-down properties. Null properties or items leave the column empty.
    val comboBoxList = formObject.getDropDownListPr()?.getItems()
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .widthIn(max = 280.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        comboBoxList?.let { items ->
            LazyColumn {
                // Uses the list overload of `items`, so the row count equals the item count
                // exactly.
                items(items) { item ->
                    val text: String = item.getDisplayText()
                    val isExist = (currentText == text) || (selectedText == text)
                    // Handles taps on the row area outside the radio button.
                    val onCallback = remember(itemClick, text) {
                        {
                            itemClick.invoke(text)
                        }
                    }
                    // Unlike the combo rows, the width wraps the content, so the tappable area
                    // spans only the radio button and text.
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(dimensionResource(id = R.dimen.item_one_line_height))
                            .clickable(onClick = onCallback)
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The radio button has its own remembered lambda with the same keys.
                            // Tapping the button or the row both call `itemClick` with the same
                            // text, and `selected` follows the same match as the text colour.
                            RadioButton(
                                selected = isExist,
                                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
                                modifier = Modifier.padding(start = 16.dp),
                                onClick = remember(itemClick, text) {
                                    {
                                        itemClick.invoke(text)
                                    }
                                }
                            )
                            // Matched rows turn primary, while others use the colour from the
                            // body1 style.
                            Text(
                                text = text,
                                modifier = Modifier.padding(start = 16.dp),
                                style = MaterialTheme.typography.body1,
                                color = if (isExist) MaterialTheme.colors.primary else MaterialTheme.typography.body1.color
                            )
                        }
                        // The divider is aligned to the bottom of the Box, under the whole row,
                        // not only the text.
                        Divider(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }
}
