/*
 * Composes one row of the page-format list. It reads the PageFormat at the given index, uses
 * centimetres when no measure unit is set, and renders a FormatListItem. The click handler is
 * stored in a composer slot and rebuilt only when the accept callback, the index or the item
 * changes, so later recompositions reuse the same handler instance. That handler is a
 * DocsLayoutFragmentFormatScreen3_1_2_1_1 that also holds the shared dialog state.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.mvp.models.docs.PageFormat

class DocsLayoutFragmentFormatScreen3ItemsIndexed3(
    private val items: Array<out Any?>,
    private val currentMeasureUnitInlined: MeasureUnit?,
    private val measureUnitStringInlined: String,
    private val onCustomAccept: Function2<Double, Double, Unit>,
    private val dialogStateDelegateInlined: MutableState<PageFormat?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty merges the caller's flags with fresh checks. A parameter whose flag bits are unset
        // is compared with its last value: lazyItem adds 4 if it changed or 2 if not, and index
        // adds 32 or 16.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 146, with bits 2, 16 and 128 set
        // and bit 1 clear, that is, both parameters unchanged. Any other mix, or a composer that
        // refuses to skip, recomposes the row.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1600639390, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:286)")
            }
            val item = items[index] as PageFormat
            composer.startReplaceGroup(889742472)
            // A fresh Cm instance is created on each composition that finds no current unit.
            val unit = currentMeasureUnitInlined ?: MeasureUnit.Cm()
            composer.startReplaceGroup(1137086816)
            // The index counts as changed when its flags were undecided and the composer now
            // reports a change, or when dirty carries 32. For example, a changed index found by
            // the earlier check sets 32, so the second test alone is true.
            val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32
            val invalid = composer.changed(onCustomAccept) or indexChanged or composer.changed(item)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so the first composition always
            // creates the handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = DocsLayoutFragmentFormatScreen3_1_2_1_1(index, onCustomAccept, item, dialogStateDelegateInlined)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = onClick as (PageFormat) -> Unit
            composer.endReplaceGroup()
            // The replace groups around this call must stay balanced, with one end for each start,
            // or the slot table loses its place.
            FormatListItem(item, unit, measureUnitStringInlined, false, onItemClick, composer, 64, 8)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
