/*
 * Renders a scrolling list of border-type cards taken from BorderShapeType.borderTypes, each
 * showing its icon. The card whose type equals selectedType is highlighted, and tapping any card
 * passes that entry's type integer to onClick; the caller holds the selection and passes it back
 * in.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.ClickableCard
import lib.editors.gbase.mvp.models.BorderShapeType

@Composable
internal fun BorderTypeScreen(selectedType: Int?, onClick: (Int) -> Unit) {
    LazyColumn(
        state = rememberLazyListState(),
    ) {
        val shapeTypes = BorderShapeType.borderTypes
        items(shapeTypes) { current ->
            val isSelected = selectedType != null && current.type == selectedType
            ClickableCard(
                selected = isSelected,
                onClick = { onClick.invoke(current.type) },
                content = {
                    Image(
                        painter = painterResource(current.res),
                        contentDescription = null,
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
            )
        }
    }
}
