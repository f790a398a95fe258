/*
 * Provides a Compose screen for editing one document section's custom margins, gutter, page
 * orientation and mirror-margins flag. Each setting is copied once from the incoming
 * CDocumentSectionProps into remembered local state. The steppers, dropdowns and checkbox change
 * only that local state. Only the accept action in the top bar builds a new CDocumentSectionProps
 * from it and passes it to onSetCustomMargins. The back action calls onBack without passing any of
 * the edited values. MarginsStepperItem shows each value in centimeters and moves it by a fixed
 * step within the bounds given.
 */
package lib.editors.gdocs.ui.fragments.docs.margins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.ActionIcon
import app.ui.AppScaffold
import app.ui.DropdownMenuButton
import app.ui.ListItemWithTrailing
import app.ui.NestedColumn
import app.ui.ShowIcon
import app.ui.TextMenuItem
import app.ui.TitledCheckbox
import app.ui.stepperIcon
import app.ui.titledStepper
import app.util.UnitConverter
import app.util.formatNumber
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oAscPageOrientation
import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gbase.ui.views.compose.EditorsTopBar
import lib.editors.gdocs.R as DocsR

/**
 * Edits a local copy of sectionProps, and that copy reaches the caller only through
 * onSetCustomMargins when the accept icon is tapped.
 */
@Composable
fun CustomPageMarginsScreen(
    modifier: Modifier = Modifier,
    sectionProps: CDocumentSectionProps,
    onBack: () -> Unit,
    onSetCustomMargins: (CDocumentSectionProps) -> Unit
) {
    // remember has no key, so these states keep their first values even if a later recomposition
    // passes a different sectionProps; a null margin starts at 0.
    val topMargins = remember { mutableDoubleStateOf(sectionProps.topMargin ?: .0) }
    val bottomMargins = remember { mutableDoubleStateOf(sectionProps.bottomMargin ?: .0) }
    val leftMargins = remember { mutableDoubleStateOf(sectionProps.leftMargin ?: .0) }
    val rightMargins = remember { mutableDoubleStateOf(sectionProps.rightMargin ?: .0) }

    // A null gutterAtTop starts as false, so the gutter dropdown shows whichever GutterPosition
    // that GutterPosition.get returns for false.
    val gutterAtTopState = remember { mutableStateOf(sectionProps.gutterAtTop ?: false) }
    val gutterState = remember { mutableDoubleStateOf(sectionProps.gutter ?: .0) }

    // A null orientation falls back to portrait, so the orientation dropdown always has a value to
    // label.
    val orientationState = remember { mutableStateOf(sectionProps.orientation ?: c_oAscPageOrientation.PagePortrait) }

    val mirrorMargins = remember { mutableStateOf(sectionProps.mirrorMargins ?: false) }

    // The accept action reads every local state at tap time and sends a fresh
    // CDocumentSectionProps with just these eight fields; sectionProps fields not listed here,
    // such as h and w, are not copied into it.
    AppScaffold(
        topBar = {
            EditorsTopBar(
                title = stringResource(DocsR.string.docs_margins_custom_margins_title),
                onNavigationClick = onBack,
                actions = {
                    ActionIcon(
                        icon = res().getIcon("ic_accept"),
                        onClick = {
                            onSetCustomMargins(CDocumentSectionProps(
                                orientation = orientationState.value,
                                leftMargin = leftMargins.doubleValue,
                                topMargin = topMargins.doubleValue,
                                rightMargin = rightMargins.doubleValue,
                                bottomMargin = bottomMargins.doubleValue,
                                gutter = gutterState.doubleValue,
                                gutterAtTop = gutterAtTopState.value,
                                mirrorMargins = mirrorMargins.value
                            ))
                        }
                    )
                }
            )
        }
    ) {
        NestedColumn {
            // These open/closed flags for the two dropdowns are created inside NestedColumn; a
            // menu item click or dismiss sets its flag back to false.
            val gutterDropdownState = remember { mutableStateOf(false) }
            val orientationDropdownState = remember { mutableStateOf(false) }

            stepperIcon(
                icon = R.string.settings_document_margins
            )

            // The top margin may go from -2h up to h; with h = 297 the range is [-594, 297]. When
            // h is null both bounds are 0, so neither button changes a value of 0.
            MarginsStepperItem(
                title = stringResource(DocsR.string.docs_margins_top),
                state = topMargins,
                maxValue = sectionProps.h ?: 0.0,
                minValue = sectionProps.h?.times(-2) ?: .0,
                isEnabled = true
            )

            // The bottom margin uses the same bounds as the top margin, taken from the section
            // height h.
            MarginsStepperItem(
                title = stringResource(DocsR.string.docs_margins_bottom),
                state = bottomMargins,
                maxValue = sectionProps.h ?: 0.0,
                minValue = sectionProps.h?.times(-2) ?: .0,
                isEnabled = true
            )

            // Left and right use the section width w as their upper bound and keep the default
            // lower bound of 0, so they cannot go negative by stepping.
            MarginsStepperItem(
                title = stringResource(DocsR.string.docs_margins_left),
                state = leftMargins,
                maxValue = sectionProps.w ?: 0.0,
                isEnabled = true
            )

            MarginsStepperItem(
                title = stringResource(DocsR.string.docs_margins_right),
                state = rightMargins,
                maxValue = sectionProps.w ?: 0.0,
                isEnabled = true
            )

            ShowIcon()

            stepperIcon(
                icon = DocsR.string.docs_margins_gutter_position
            )

            // The gutter is bounded by the file-level maxGutterValueInMm, not by the page size,
            // with the default lower bound of 0.
            MarginsStepperItem(
                title = stringResource(DocsR.string.docs_margins_gutter),
                state = gutterState,
                maxValue = maxGutterValueInMm,
                isEnabled = true
            )

            // Choosing GutterPosition.Top stores true; choosing any other entry stores false. The
            // dropdown title is derived back from that boolean through GutterPosition.get on each
            // recomposition.
            ListItemWithTrailing(
                title = stringResource(DocsR.string.docs_margins_gutter_position),
                trailing = {
                    val selectedPosition = GutterPosition.get(gutterAtTopState.value)
                    DropdownMenuButton(
                        state = gutterDropdownState,
                        title = stringResource(selectedPosition.title),
                        menu = {
                            GutterPosition.list.forEach { position ->
                                TextMenuItem(
                                    text = stringResource(position.title),
                                    isSelected = selectedPosition == position,
                                    onClick = {
                                        gutterAtTopState.value = position is GutterPosition.Top
                                        gutterDropdownState.value = false
                                    }
                                )
                            }
                        },
                        onDismiss = {
                            gutterDropdownState.value = false
                        },
                        onClick = {
                            gutterDropdownState.value = true
                        }
                    )
                },
                divider = false
            )

            ShowIcon()

            stepperIcon(
                icon = R.string.settings_screen_orientation
            )

            // The title `when` is used as an expression, so it must be exhaustive; the portrait
            // and landscape branches therefore cover every c_oAscPageOrientation value. The menu
            // lists those same two values and marks the stored one as selected.
            ListItemWithTrailing(
                title = stringResource(R.string.settings_screen_orientation),
                trailing = {
                    DropdownMenuButton(
                        state = orientationDropdownState,
                        title = stringResource(
                            when (orientationState.value) {
                            c_oAscPageOrientation.PagePortrait -> R.string.settings_screen_orientation_portrait
                            c_oAscPageOrientation.PageLandscape -> R.string.settings_screen_orientation_landscape
                        }),
                        menu = {
                            listOf(
                                c_oAscPageOrientation.PagePortrait to R.string.settings_screen_orientation_portrait,
                                c_oAscPageOrientation.PageLandscape to R.string.settings_screen_orientation_landscape
                            ).forEach { (orientation, name) ->
                                TextMenuItem(
                                    text = stringResource(name),
                                    isSelected = orientationState.value == orientation,
                                    onClick = {
                                        orientationState.value = orientation
                                        orientationDropdownState.value = false
                                    }
                                )
                            }
                        },
                        onDismiss = { orientationDropdownState.value = false },
                        onClick = { orientationDropdownState.value = true }
                    )
                },
                divider = false
            )

            ShowIcon()

            stepperIcon(
                icon = DocsR.string.docs_margins_multiple_pages
            )

            // Checking or unchecking the box writes straight to mirrorMargins; it is sent to the
            // caller only on accept.
            TitledCheckbox(
                title = stringResource(DocsR.string.docs_margins_mirror),
                checked = mirrorMargins.value,
                showDivider = false,
                onCheck = { mirrorMargins.value = it }
            )
        }
    }
}

/**
 * Renders the screen inside PreviewScope with a default-constructed props object and no-op
 * callbacks.
 */
@Composable
private fun CustomPageMarginsScreenPreview() {
    PreviewScope {
        CustomPageMarginsScreen(
            modifier = Modifier,
            sectionProps = CDocumentSectionProps(),
            onSetCustomMargins = {},
            onBack = {}
        )
    }
}

// Steps the value by stepInMm, clamped to [minValue, maxValue].
@Composable
internal fun MarginsStepperItem(
    modifier: Modifier = Modifier,
    title: String,
    state: MutableState<Double>,
    maxValue: Double,
    minValue: Double = 0.0,
    isEnabled: Boolean = true
) {
    // The label is the stored value passed through UnitConverter.toCm, formatted to 2 places, plus
    // the cm string. Decrease acts only while the value is above minValue. For example, with value
    // 1.0 and minValue 0, 1.0 - 2.5 falls below 0, so the value becomes 0. Increase mirrors this:
    // with value 296 and maxValue 297 the gap of 1 is under one step, so the value becomes 297. A
    // value already outside the bounds is moved only by the button that points back toward the
    // range.
    return titledStepper(
        title = title,
        value = "${formatNumber(UnitConverter.toCm((state.value)), 2)} ${stringResource(R.string.review_cm)}",
        isEnabled = isEnabled,
        onDecrease = { if (state.value > minValue) if (state.value - stepInMm < minValue) state.value = minValue else state.value -= stepInMm },
        onIncrease = { if (state.value < maxValue) if (maxValue - state.value < stepInMm) state.value = maxValue else state.value += stepInMm }
    )
}

/**
 * This is the gutter stepper's upper bound, in the same unit as the stored margin values.
 */
private const val maxGutterValueInMm = 558.0
/**
 * Each tap on any margin or gutter stepper changes the stored value by 2.5 unless clamping snaps
 * it to a bound.
 */
private const val stepInMm = 2.5
