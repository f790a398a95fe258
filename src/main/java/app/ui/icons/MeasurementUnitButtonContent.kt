/*
 * Shows a dropdown button titled with the current measurement unit. Its menu lists every unit from
 * MeasurementUnit.all() and marks the one equal to unitPreferences.measurementUnit(). Picking a
 * unit reports it through onSetMeasurementUnit and closes the menu. A tap on the button opens the
 * menu and a dismiss closes it, both through one remembered state.
 */
package app.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.DropdownMenuButton
import app.ui.TextMenuItem
import units.MeasurementUnit
import units.UnitPreferences

class MeasurementUnitButtonContent(
    private val unitPreferences: UnitPreferences,
    private val onSetMeasurementUnit: (MeasurementUnit) -> Unit,
) {
    @Composable
    fun invoke() {
        // The state is remembered so the open or closed flag survives recomposition; it starts
        // closed.
        val popupVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

        DropdownMenuButton(
            title = stringResource(unitPreferences.measurementUnit().titleRes()),
            state = popupVisible,
            menu = {
                MeasurementUnit.all().forEach { unit: MeasurementUnit ->
                    TextMenuItem(
                        text = stringResource(unit.titleRes()),
                        isSelected = unitPreferences.measurementUnit() == unit,
                        onClick = {
                            onSetMeasurementUnit(unit)
                            popupVisible.value = false
                        },
                    )
                }
            },
            onDismiss = { popupVisible.value = false },
            onClick = { popupVisible.value = true },
        )
    }
}
