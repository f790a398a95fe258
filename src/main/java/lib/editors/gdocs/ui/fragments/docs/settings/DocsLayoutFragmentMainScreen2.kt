/*
 * Builds the body of the main layout-settings screen by wrapping a NestedColumn around a
 * remembered DocsLayoutFragmentMainScreen2_1. That inner composable receives every callback, the
 * LayoutState, the current format, the measure unit and the FragmentScope unchanged.
 * rememberComposableLambda keeps it under a fixed key, so recompositions update the existing
 * lambda instead of building a new one.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.BoxScope
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.LayoutState
import app.ui.NestedColumn

internal class DocsLayoutFragmentMainScreen2(
    private val onMarginsClick: Function0<Unit>,
    private val state: LayoutState,
    private val onOrientationClick: Function1<Boolean, Unit>,
    private val currentFormat: PageFormat?,
    private val currentMeasureUnit: MeasureUnit?,
    private val onColumnClick: Function0<Unit>,
    private val onAutoHyphenation: Function1<Boolean, Unit>,
    private val thisMainScreen: FragmentScope
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(appScaffold: BoxScope, composer: Composer, changed: Int) {
        // Returns early without drawing when the changed flags show no new input and the composer
        // permits skipping, so the previous column stays on screen.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        NestedColumn(
            null, null, null,
            rememberComposableLambda(
                -71624439, true,
                DocsLayoutFragmentMainScreen2_1(
                    onMarginsClick,
                    state,
                    onOrientationClick,
                    currentFormat,
                    currentMeasureUnit,
                    onColumnClick,
                    onAutoHyphenation,
                    thisMainScreen
                ),
                composer, 54
            ),
            composer, 3072, 7
        )
    }
}
