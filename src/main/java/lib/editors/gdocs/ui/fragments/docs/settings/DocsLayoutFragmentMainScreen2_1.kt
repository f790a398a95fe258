/*
 * Lays out the layout-settings rows in a fixed order: margins, portrait and landscape buttons,
 * page format with its size, columns, line numbers, and an auto-hyphenation checkbox. Row state is
 * read from LayoutState. Clicks either call the supplied callbacks or navigate through the
 * FragmentScope's navController to the FORMATS or LINE_NUMBERS routes. The two orientation
 * handlers are stored in composer slots and rebuilt only when onOrientationClick changes.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.mvp.models.docs.PageFormat
import lib.editors.gdocs.mvvm.LayoutState
import app.ui.ResourceLabeledButton
import app.ui.ShowIcon
import app.ui.StepperTitle
import app.ui.TitledCheckbox
import app.ui.TitledItem

internal class DocsLayoutFragmentMainScreen2_1(
    private val onMarginsClick: Function0<Unit>,
    private val state: LayoutState,
    private val onOrientationClick: Function1<Boolean, Unit>,
    private val currentFormat: PageFormat?,
    private val currentMeasureUnit: MeasureUnit?,
    private val onColumnClick: Function0<Unit>,
    private val onAutoHyphenation: Function1<Boolean, Unit>,
    private val thisMainScreen: FragmentScope
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        nestedColumn: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The imported R here is the gbase one, so gdocs strings further down are written fully
        // qualified. The margins row has no subtitle, and its click goes straight to
        // onMarginsClick.
        TitledItem(
            null, R.string.settings_document_margins, 0L, null, null, null, 0, null, 0L, null, null, null,
            false, false, false, false, onMarginsClick, composer, 0, 0, 65533
        )

        StepperTitle(R.string.settings_screen_orientation, 0f, null, composer, 0, 6)
        val portrait = state.portrait
        // Each orientation handler sits in its own replace group, so the two stored slots stay
        // separate. When onOrientationClick changes, the stored handler is replaced; otherwise it
        // would keep calling the old callback.
        composer.startReplaceGroup(-400479716)
        val portraitInvalid = composer.changed(onOrientationClick)
        var portraitClick = composer.rememberedValue()
        if (portraitInvalid || portraitClick === Composer.Empty) {
            // Portrait passes true and landscape passes false, so the callback receives the chosen
            // orientation as a Boolean.
            portraitClick = { onOrientationClick(true) }
            composer.updateRememberedValue(portraitClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onPortraitClick = portraitClick as () -> Unit
        composer.endReplaceGroup()
        ResourceLabeledButton(
            R.string.settings_screen_orientation_portrait, null, portrait, false, null, null, false,
            onPortraitClick, composer, 0, 122
        )

        // Exactly one of the two buttons is shown selected, because landscape is the negation of
        // portrait.
        val landscape = !state.portrait
        composer.startReplaceGroup(-400470147)
        val landscapeInvalid = composer.changed(onOrientationClick)
        var landscapeClick = composer.rememberedValue()
        if (landscapeInvalid || landscapeClick === Composer.Empty) {
            landscapeClick = { onOrientationClick(false) }
            composer.updateRememberedValue(landscapeClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onLandscapeClick = landscapeClick as () -> Unit
        composer.endReplaceGroup()
        ResourceLabeledButton(
            R.string.settings_screen_orientation_landscape, null, landscape, false, null, null, false,
            onLandscapeClick, composer, 1572864, 58
        )

        ShowIcon(null, 0f, composer, 0, 3)

        StepperTitle(R.string.settings_document_format, 0f, null, composer, 0, 6)
        // With no current format, the row shows the A4 title and no size line.
        val formatTitle = currentFormat?.title ?: R.string.settings_format_a4
        composer.startReplaceGroup(-400458435)
        val formattedSize: String? = if (currentFormat == null) {
            null
        } else {
            // The size uses the current unit or centimetres, but the label is resolved only from
            // currentMeasureUnit. For example, a null currentMeasureUnit gives a Cm size with an
            // empty label.
            val unit = currentMeasureUnit ?: MeasureUnit.Cm()
            val measureUnitString = currentMeasureUnit?.title?.let { stringResource(it, composer, 0) }
                .orEmpty()
            currentFormat.getFormattedSize(unit, measureUnitString)
        }
        composer.endReplaceGroup()
        TitledItem(
            null, formatTitle, 0L, formattedSize, null, null, 0, null, 0L, null, null, null,
            false, false, false, false, {
                // A null navController makes the tap do nothing. A route with no matching
                // destination in the navigation graph makes navigate throw.
                thisMainScreen.navController?.navigate("FORMATS")
            }, composer, 0, 3072, 57333
        )

        ShowIcon(null, 0f, composer, 0, 3)

        // The columns row shows the icon of state.columnOption and hands the choice to
        // onColumnClick.
        TitledItem(
            null, lib.editors.gdocs.R.string.docs_column_title, 0L, null, null, null, 0, null, 0L, null, null,
            state.columnOption.icon, false, false, false, false, onColumnClick, composer, 0, 0, 63485
        )

        TitledItem(
            null, lib.editors.gdocs.R.string.docs_line_numbers_title, 0L, null, null, null, 0, null, 0L, null, null,
            null, false, false, false, false, {
                // Opens the LINE_NUMBERS destination, whose action item pops back to this screen.
                thisMainScreen.navController?.navigate("LINE_NUMBERS")
            }, composer, 0, 0, 65533
        )

        // The checkbox reflects state.autoHyphenation and reports the Boolean through
        // onAutoHyphenation; this composable keeps no local copy of it.
        TitledCheckbox(
            null, lib.editors.gdocs.R.string.settings_auto_hyphenation, state.autoHyphenation, null, false,
            null, null, false, false, onAutoHyphenation, composer, 0, 505
        )

    }
}
