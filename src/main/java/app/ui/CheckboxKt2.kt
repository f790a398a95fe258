/*
 * Renders a stateless, full-width, 48dp single-choice row: a radio button and a one-line title,
 * followed by a divider. The row keeps no state of its own. It shows updateChecked and reports the
 * opposite value through onCheck. The caller must store that value and pass it back for the row to
 * change. CheckboxRes only resolves a string id and delegates.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun CheckboxRes(
    titleRes: Int,
    updateChecked: Boolean = false,
    onCheck: (Boolean) -> Unit
) = Checkbox(stringResource(titleRes), updateChecked, onCheck)

/**
 * Tapping anywhere in the padded row, or on the radio button itself, calls onCheck with the
 * negated value. For example, when updateChecked is false, onCheck(true) is called.
 */
@Composable
fun Checkbox(
    title: String,
    updateChecked: Boolean = false,
    onCheck: (Boolean) -> Unit
) = Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(start = 16.dp)
            .clickable(onClick = { onCheck(!updateChecked) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the row all of the 48dp height left after the divider, so the contents
        // sit centred above it.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            RadioButton(
                selected = updateChecked,
                onClick = { onCheck(!updateChecked) },
                modifier = Modifier.size(dimensionResource(R.dimen.checkbox_size)),
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
            )
            // Long titles are cut to one line with an ellipsis instead of growing the fixed-height
            // row.
            Text(title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }
        // The divider is drawn inside the 48dp height, at the bottom of every row.
        ListDivider()
    }
