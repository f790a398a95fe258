/*
 * Builds the composable grid of shape icons used for inserting or replacing a shape. The list is
 * filtered once. Each cell compares its type with currentShape to pick its border colour, and a
 * tap hands that type to onClick.
 */
package lib.editors.gbase.ui.fragments.base

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.Shape

/**
 * Grid of the insertable shapes. When replacing, lines are left out (a shape can't become a line)
 * and the current shape type is framed. onClick gets the shape type; items default to all shapes.
 */
@Composable
fun AddShapeScreen(isReplace: Boolean, currentShape: String, onClick: (String) -> Unit, items: List<Shape> = Shape.all) {
    // Filtering goes by each Shape's line flag.
    val shapes = if (isReplace) items.filter { !it.line } else items
    val resources = res()
    // Adaptive columns fit as many cells of at least 56dp as the width allows; at 360dp wide,
    // 328dp remain after padding, and (328 + 8) / (56 + 8) gives 5 columns. The nested scroll
    // interop lets the grid scroll together with an enclosing View such as a bottom sheet.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(56.dp),
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(shapes) { shape ->
            val selected = shape.type == currentShape
            // The border is always drawn, transparent when unselected, so framed and plain cells
            // keep the same size. Padding comes after clickable, so the whole cell reacts to taps
            // while the icon sits 8dp inside it.
            Icon(
                painter = painterResource(resources.getIcon(shape.res)),
                contentDescription = shape.type,
                tint = MaterialTheme.colors.primary,
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .border(2.dp, if (selected) MaterialTheme.colors.primary else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable { onClick(shape.type) }
                    .padding(8.dp)
            )
        }
    }
}
