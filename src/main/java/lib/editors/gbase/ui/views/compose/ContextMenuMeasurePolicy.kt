/*
 * Lays out one row of context menu items followed by an expand control, showing as many leading
 * items as fit and reporting that count through onVisibleCount. The first itemsCount measurables
 * are the items and the last one is the expand control, all measured with the incoming
 * constraints. Items are first fitted left to right, then trimmed from the end until the expand
 * control also fits. When isRtl is set, items are placed in reverse order with the expand control
 * at the start.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class ContextMenuMeasurePolicy(
    private val itemsCount: Int,
    private val isRtl: Boolean,
    private val onVisibleCount: (visibleCount: Int) -> Unit
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measurableItems = measurables.take(itemsCount)
        // Assumes at least one measurable, because last() throws on an empty list.
        val measurableExpand = measurables.last()

        val placeables: List<Placeable> = measurableItems.map { it.measure(constraints) }
        val expandPlaceable: Placeable = measurableExpand.measure(constraints)

        var visibleCount = 0
        var resultWidth = 0
        constraints.maxWidth.let { width ->
            val iconWidth = 200
            // Items are packed until the first one that no longer fits, with 200 px kept back; for
            // example, maxWidth 1000 and widths 300, 300, 300 give two visible items and a
            // resultWidth of 600.
            var availableWidth = width - iconWidth
            run check@{
                placeables.forEach {
                    if (availableWidth < it.width) return@check
                    resultWidth += it.width
                    availableWidth -= it.width
                    visibleCount++
                }
            }
        }
        var isExpandVisible = visibleCount < itemsCount
        if (isExpandVisible) {
            val expandWidth = expandPlaceable.width
            val maxWidth = constraints.maxWidth
            // Drops trailing items until the expand control fits: with an expand width of 500, the
            // example above removes one item, leaving 300 + 500 = 800.
            while (visibleCount > 0 && expandWidth + resultWidth > maxWidth) {
                visibleCount--
                if (visibleCount > 0) {
                    val item = placeables[visibleCount]
                    resultWidth -= item.width
                } else {
                    resultWidth = 0
                }
            }
            if (visibleCount < 0 || expandWidth + resultWidth > constraints.maxWidth) isExpandVisible =
                false
        }

        onVisibleCount(visibleCount)

        val width = resultWidth + if (isExpandVisible) expandPlaceable.width else 0
        val height =
            maxOf(placeables.maxOfOrNull { it.height } ?: 0, expandPlaceable.height)
        return layout(width, height) {
            if (isRtl) {
                var currentX = 0
                if (isExpandVisible) {
                    expandPlaceable.place(0, 0)
                    currentX += expandPlaceable.width
                }
                for (index in visibleCount - 1 downTo 0) {
                    val placeable = placeables[index]
                    placeable.place(currentX, 0)
                    currentX += placeable.width
                }
            } else {
                var currentX = 0
                for (index in 0 until visibleCount) {
                    val placeable = placeables[index]
                    placeable.place(currentX, 0)
                    currentX += placeable.width
                }
                if (isExpandVisible) {
                    expandPlaceable.place(currentX, 0)
                }
            }
        }
    }
}
