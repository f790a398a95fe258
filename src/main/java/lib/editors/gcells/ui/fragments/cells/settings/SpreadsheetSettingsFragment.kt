/*
 * Builds the spreadsheet settings screen in Compose, with switches for grid lines, headings,
 * right-to-left direction and AI visibility, plus a color scheme entry. The grid and heading
 * switches read the active sheet from BlankCellFlow and send a worksheet event back to the editor.
 * Sheet direction is read synchronously from the JS core once, then written through callJs. The AI
 * flag lives in EditorsPreferenceTool, and the color scheme is loaded through StylePreferences.
 * The companion's show opens the screen.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.cells.resources.StringIds
import app.cells.resources.ViewIds
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.ListDivider as HorizontalDivider
import app.ui.NestedColumn
import app.ui.SwitchItem
import app.ui.VerticalSpacer
import app.util.performTransaction
import lib.editors.base.CoreExtBase
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.Sheet
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.tools.StylePreferences
import lib.editors.gbase.models.types.asc_CSheetViewSettings
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.common.fragments.SettingsColorSchemesFragment
import lib.editors.gbase.ui.views.compose.EditorsColorSchemeItem
import lib.editors.gcells.state.BlankCellFlow
import lib.editors.gcells.state.SheetProtectionFlow

internal class SpreadsheetSettingsFragment: BaseEditorsComposeFragment() {

	private val editorsPreference: EditorsPreferenceTool by inject()

	private val sheetProtectionSubject: SheetProtectionFlow by inject()

	@Composable
	override fun FragmentScope.ComposeContent() {
		AppScaffold(
			topBar = {
				AppTopBar(title = StringIds.cells_spreadsheet_settings, onBackClick = ::backStack)
			},
		) {
			NestedColumn {
				// Starts as null and is filled only by the SideEffect callback, so the color
				// scheme item first gets null.
				var colorScheme by remember { mutableStateOf<SColorScheme?>(null) }
				// remember runs the synchronous native read only on first composition; afterwards
				// only the switch changes this value.
				var isRtl by remember { mutableStateOf(isSheetRTL()) }
				var isShowAi by remember { mutableStateOf(editorsPreference.isShowAi) }

				// SideEffect runs after every successful recomposition, not just the first, so the
				// scheme lookup repeats. The core event returns the index used to pick from the
				// loaded list.
				SideEffect {
					get<StylePreferences>().getColorSchemes {
						colorScheme = it[CoreExtBase.callEvent<Int>(Events.KTEventTypeGetColorSchemes.value, null)]
					}
				}

				VerticalSpacer()

				SwitchItem(
					title = StringIds.cells_settings_grid,
					checked = sheet?.isShowGridLines == true,
					onCheckedChange = { isChecked ->
						editor.sendEvent(
							InternalEvent.ObjectEvent(
								SEEvents.KTSEEventTypeSetWorksheet.value,
								Sheet(id = sheet?.id, index = sheet?.index, isShowGridLines = isChecked)
							)
						)
					}
				)

				SwitchItem(
					title = StringIds.cells_settings_headings,
					checked = sheet?.isShowRowColHeaders == true,
					onCheckedChange = { isChecked ->
						editor.sendEvent(
							InternalEvent.ObjectEvent(
								SEEvents.KTSEEventTypeSetWorksheet.value,
								Sheet(id = sheet?.id, index = sheet?.index, isShowRowColHeaders = isChecked)
							)
						)
					}
				)

				SwitchItem(
					title = StringIds.cells_sheet_right_to_left,
					checked = isRtl,
					onCheckedChange = {
						isRtl = it
						setSheetRtl(it)
					}
				)

				HorizontalDivider()

				SwitchItem(
					title = R.string.ai_hide_title,
					checked = isShowAi,
					onCheckedChange = {
						isShowAi = it
						editorsPreference.isShowAi = it
					}
				)

				HorizontalDivider()

				// The entry is enabled only when the current sheet is not protected.
				EditorsColorSchemeItem(colorScheme, !sheetProtectionSubject.isProtectedSheet) {
					SettingsColorSchemesFragment.show(parentFragmentManager)
				}
				HorizontalDivider()
			}
		}
	}

	// Reads the active sheet's view settings synchronously from the JS core.
	private fun isSheetRTL(): Boolean {
		val functionName = "asc_getSheetViewSettings"
		if (functionName.isBlank()) {
			throw IllegalArgumentException("Function name cannot be blank")
		}
		// The argument array is empty, but the finally block still closes each element on success
		// or failure.
		val values = ArrayList<CValue>(0).toTypedArray()
		try {
			val settings = Native.callFunctionSync(functionName, *values).use { value ->
				asc_CSheetViewSettings.fromCValue(value)
			}
			// A null rightToLeft counts as left-to-right.
			return settings.rightToLeft == true
		} catch (e: Exception) {
			Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
			// The exception is rethrown after logging, so a failed read during remember propagates
			// out of composition.
			throw e
		} finally {
			values.forEach { it.close() }
		}
	}

	private fun setSheetRtl(isRtl: Boolean) {
		callJs("asc_setRightToLeft", isRtl)
	}

	private val sheet: Sheet?
		get() = get<BlankCellFlow>().current?.find { it.isActive }

	companion object {
		val TAG: String = SpreadsheetSettingsFragment::class.java.simpleName

		fun newInstance(): SpreadsheetSettingsFragment = SpreadsheetSettingsFragment()

		fun show(fragmentManager: FragmentManager?) {
			// Does nothing when the manager is null.
			fragmentManager?.performTransaction(newInstance(), ViewIds.fragmentContainer, TAG, false)
		}
	}
}
