/*
 * Builds the body of the page-format screen as a NestedLazyColumn with one row per PageFormat in
 * formats. Rows get no explicit key, and DocsLayoutFragmentFormatScreen3ItemsIndexed2 serves as
 * their content-type function. Each row's content comes from
 * DocsLayoutFragmentFormatScreen3ItemsIndexed3, which receives the unit, the unit label, the
 * custom-accept callback and the shared dialog state. A click on a row can then either write the
 * dialog state or apply a size.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.BoxScope
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gdocs.mvp.models.docs.PageFormat
import app.ui.NestedLazyColumn

internal class DocsLayoutFragmentFormatScreen3(
    private val formats: Array<PageFormat>,
    private val currentMeasureUnit: MeasureUnit?,
    private val measureUnitString: String,
    private val onCustomAccept: Function2<Double, Double, Unit>,
    private val dialogStateDelegate: MutableState<PageFormat?>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(appScaffold: BoxScope, composer: Composer, changed: Int) {
        // Leaves the previous list in place when the changed flags show no new input and skipping
        // is allowed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The content-type function and the row content share one formats array, so they look up
        // the same positions; an empty array yields no rows.
        NestedLazyColumn(null, null, null, false, null, null, null, false, { nestedLazyColumn: LazyListScope ->
            nestedLazyColumn.items(
                formats.size,
                null,
                DocsLayoutFragmentFormatScreen3ItemsIndexed2(formats),
                composableLambdaInstance(
                    1600639390, true,
                    DocsLayoutFragmentFormatScreen3ItemsIndexed3(
                        formats,
                        currentMeasureUnit,
                        measureUnitString,
                        onCustomAccept,
                        dialogStateDelegate
                    )
                )
            )
        }, composer, 0, 255)
    }
}
