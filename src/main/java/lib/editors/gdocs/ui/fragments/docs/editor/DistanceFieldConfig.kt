package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.annotation.StringRes
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsEvent

/**
 * valueMm may be null. Only setDistanceEvent accepts null; distanceEvent takes the step direction (true = up).
 */
data class DistanceFieldConfig(
    @StringRes val titleRes: Int,
    val valueMm: Double?,
    val distanceEvent: (Boolean) -> ParagraphAdvancedSettingsEvent,
    val setDistanceEvent: (Double?) -> ParagraphAdvancedSettingsEvent,
    val editingDistance: EditingDistance
)
