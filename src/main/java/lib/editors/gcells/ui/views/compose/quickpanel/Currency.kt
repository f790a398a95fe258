/*
 * Defines a closed set of quick-panel buttons for currencies, each pairing a CellFormat currency
 * format string with a string resource for its symbol label. The constructor hands that resource
 * to QuickPanelButton as its text. The companion's get maps a stored format string back to a
 * button object.
 */
package lib.editors.gcells.ui.views.compose.quickpanel

import androidx.annotation.StringRes
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import app.cells.resources.StringIds
import app.localization.CellFormat

/**
 * groupId defaults to 5, and no subclass here overrides it, so every currency button shares that
 * group.
 */
sealed class Currency(
	val groupId: Int = 5,
	val format: String,
	@StringRes text: Int,
) : QuickPanelButton(text = QuickPanelText(text)) {

	class Dollar : Currency(format = CellFormat.Currency.CURRENCY_FORMAT_DOLLAR, text = StringIds.cells_format_dollar_symbol)

	class Euro : Currency(format = CellFormat.Currency.CURRENCY_FORMAT_EURO, text = StringIds.cells_format_euro_symbol)

	class Pound : Currency(format = CellFormat.Currency.CURRENCY_FORMAT_POUND, text = StringIds.cells_format_pound_symbol)

	class Rouble : Currency(format = CellFormat.Currency.CURRENCY_FORMAT_ROUBLE, text = StringIds.cells_format_rouble_symbol)

	class Yen : Currency(format = CellFormat.Currency.CURRENCY_FORMAT_YEN, text = StringIds.cells_format_yen_symbol)

	companion object {
		private val all = listOf(
			Dollar(),
			Euro(),
			Pound(),
			Rouble(),
			Yen()
		)
		/**
		 * Builds a new instance on each call. Null or any unmatched string falls back to Dollar,
		 * so get(null) gives Dollar().
		 */
		fun get(value: String?) = when (value) {
			CellFormat.Currency.CURRENCY_FORMAT_DOLLAR -> Dollar()
			CellFormat.Currency.CURRENCY_FORMAT_EURO -> Euro()
			CellFormat.Currency.CURRENCY_FORMAT_POUND -> Pound()
			CellFormat.Currency.CURRENCY_FORMAT_ROUBLE -> Rouble()
			CellFormat.Currency.CURRENCY_FORMAT_YEN -> Yen()
			else -> Dollar()
		}
	}
}
