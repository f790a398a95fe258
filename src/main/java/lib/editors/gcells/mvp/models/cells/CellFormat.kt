/*
 * Defines the fixed set of number-format groups a cell can use, each pairing an icon and a label
 * resource with a numeric group id. Most groups also carry formats, either one format string
 * (SingleValue) or several titled choices (ListValue). Callers holding only a group id get the
 * group back through getGroup, which searches rootFormatList, the companion's list of one instance
 * per group. Custom implements neither interface, so code reading formats has to check which
 * interface a group implements first.
 */
package lib.editors.gcells.mvp.models.cells

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.editors.gcells.R

/**
 * 	Categories of available cell number formats.
 */
sealed class CellFormat(@DrawableRes val iconRes: Int, @StringRes val stringRes: Int) {

	/**
	 * Implemented by groups that map to exactly one format string.
	 */
	interface SingleValue {
		val value: String
	}

	/**
	 * Implemented by groups that offer several formats to pick from.
	 */
	interface ListValue {
		val values: List<ListValueItem>
	}

	/**
	 * title and displayFormat are string resource ids, while format is the raw format code.
	 */
	data class ListValueItem(@StringRes val title: Int, @StringRes val displayFormat: Int, val format: String)

	/**
	 * Ids are unique across the groups (0 to 7, 9, 10, and -1 for Custom; 8 is unused), which
	 * getGroup depends on because it returns the first match.
	 */
	abstract val groupId: Int

	data object General : CellFormat(
			R.drawable.ic_format_general,
			R.string.cells_settings_format_general
	), SingleValue {
		override val value: String
			get() = "General"
		override val groupId: Int
			get() = 0
	}

	data object Number : CellFormat(
			R.drawable.ic_format_number,
			R.string.cells_settings_format_number
	), SingleValue {
		override val value: String
			get() = "0.00"
		override val groupId: Int
			get() = 1
	}

	data object Scientific : CellFormat(
			R.drawable.ic_format_scientific,
			R.string.cells_settings_format_scientific
	), SingleValue {
		override val value: String
			get() = "0.00E+00"
		override val groupId: Int
			get() = 2
	}

	data object Time : CellFormat(
			R.drawable.ic_format_time,
			R.string.cells_settings_format_time
	), ListValue {
		/**
		 * A new list is built on every read, as in Accounting and Date, whereas Currency returns
		 * one shared list.
		 */
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(R.string.cells_time_1, R.string.cells_time_format_1, "HH:mm"),
					ListValueItem(R.string.cells_time_2, R.string.cells_time_format_2, "HH:MM:ss"),
					ListValueItem(R.string.cells_time_3, R.string.cells_time_format_3, "hh:mm AM/PM"),
					ListValueItem(R.string.cells_time_4, R.string.cells_time_format_4, "hh:mm:ss AM/PM"),
					ListValueItem(R.string.cells_time_5, R.string.cells_time_format_5, "[h]:mm:ss")
			)
		override val groupId: Int
			get() = 3
	}

	data object Accounting : CellFormat(
			R.drawable.ic_format_accounting,
			R.string.cells_settings_format_accounting
	), ListValue {
		/**
		 * Four currencies get their format from getFormat; the rouble entry uses FORMAT_RUBLE
		 * instead.
		 */
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(R.string.cells_format_dollar_title, R.string.cells_format_dollar_symbol, getFormat("$")),
					ListValueItem(R.string.cells_format_euro_title, R.string.cells_format_euro_symbol, getFormat("€")),
					ListValueItem(R.string.cells_format_pound_title, R.string.cells_format_pound_symbol, getFormat("£")),
					ListValueItem(R.string.cells_format_rouble_title, R.string.cells_format_rouble_symbol, FORMAT_RUBLE),
					ListValueItem(R.string.cells_format_yen_title, R.string.cells_format_yen_symbol, getFormat("¥"))
			)
		override val groupId: Int
			get() = 4

		/**
		 * Places the rouble symbol as a bracketed suffix after the number rather than as a prefix,
		 * so it cannot come from getFormat.
		 */
		private const val FORMAT_RUBLE: String = "_-* #,##0.00[\$р.-419]_-;-* #,##0.00[\$р.-419]_-;_-* \"-\"??[\$р.-419]_-;_-@_-"

		private fun getFormat(currency: String): String {
			return "_($currency* #,##0.00_);_($currency* (#,##0.00);_($currency* \"-\"??_);_(@_)"
		}

	}

	/**
	 * Currency is a plain class, not a data object, so two Currency() instances are not equal
	 * under ==. Compare by groupId or with an is-check instead.
	 */
	class Currency : CellFormat(
			R.drawable.ic_format_currency,
			R.string.cells_settings_format_currency
	), ListValue {
		override val values: List<ListValueItem>
			get() = formats

		override val groupId: Int
			get() = 5

		/**
		 * These values live in the companion, so every Currency instance shares them.
		 */
		companion object {
			val CURRENCY_FORMAT_EURO = getFormat("€")
			val CURRENCY_FORMAT_YEN = getFormat("¥")
			val CURRENCY_FORMAT_POUND = getFormat("£")
			val CURRENCY_FORMAT_DOLLAR = getFormat("$")
			val CURRENCY_FORMAT_ROUBLE = "#,##0.00р."

			/**
			 * Prefixes the symbol with no spacing or extra sections. For example, "€" gives
			 * €#,##0.00.
			 */
			private fun getFormat(currency: String): String {
				return currency + "#,##0.00"
			}

			/**
			 * formats is initialized after the CURRENCY_FORMAT_ constants because companion
			 * properties initialize in declaration order. Moved above them, it would capture null
			 * values.
			 */
			val formats = listOf(
					ListValueItem(R.string.cells_format_dollar_title, R.string.cells_format_dollar_symbol, CURRENCY_FORMAT_DOLLAR),
					ListValueItem(R.string.cells_format_euro_title, R.string.cells_format_euro_symbol, CURRENCY_FORMAT_EURO),
					ListValueItem(R.string.cells_format_pound_title, R.string.cells_format_pound_symbol, CURRENCY_FORMAT_POUND),
					ListValueItem(R.string.cells_format_rouble_title, R.string.cells_format_rouble_symbol, CURRENCY_FORMAT_ROUBLE),
					ListValueItem(R.string.cells_format_yen_title, R.string.cells_format_yen_symbol, CURRENCY_FORMAT_YEN)
			)
		}
	}

	data object Date : CellFormat(
			R.drawable.ic_format_date,
			R.string.cells_settings_format_date
	), ListValue {
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(R.string.cells_date_1, R.string.cells_date_format_1, "MM-dd-yy"),
					ListValueItem(R.string.cells_date_2, R.string.cells_date_format_2, "MM-dd-yyyy"),
					ListValueItem(R.string.cells_date_3, R.string.cells_date_format_3, "dd-MM-yy"),
					ListValueItem(R.string.cells_date_4, R.string.cells_date_format_4, "dd-MM-yyyy"),
					ListValueItem(R.string.cells_date_5, R.string.cells_date_format_5, "dd-MMM-yyyy"),
					ListValueItem(R.string.cells_date_6, R.string.cells_date_format_6, "dd-MMM"),
					ListValueItem(R.string.cells_date_7, R.string.cells_date_format_7, "MMM-yy")
			)
		override val groupId: Int
			get() = 6
	}

	data object Percentage : CellFormat(
			R.drawable.ic_format_percentage,
			R.string.cells_settings_format_percentage
	), SingleValue {
		override val value: String
			get() = "0%"
		override val groupId: Int
			get() = 7
	}

	data object Text : CellFormat(
			R.drawable.ic_format_text,
			R.string.cells_settings_format_text
	), SingleValue {
		override val value: String
			get() = "@"
		override val groupId: Int
			get() = 9
	}

	data object Integer : CellFormat(
			R.drawable.ic_format_integer,
			R.string.cells_settings_format_integer
	), SingleValue {
		override val value: String
			get() =  "#0"
		override val groupId: Int
			get() = 10
	}

	/**
	 * Has neither a single value nor a list, so it supplies no format of its own.
	 */
	data object Custom : CellFormat(
			lib.toolkit.base.R.drawable.ic_default_add,
			R.string.cells_settings_format_custom
	) {
		override val groupId: Int
			get() = -1
	}

	companion object {

		/**
		 * Linear search over rootFormatList. An id with no group, such as 8, throws a
		 * RuntimeException, and getGroup(5) returns the one Currency instance held in the list.
		 */
		fun getGroup(groupId: Int): CellFormat = rootFormatList.firstOrNull { it.groupId == groupId }
					?: throw RuntimeException("Invalid group id")

		/**
		 * Holds eleven entries, one per group, in an order that differs from groupId order.
		 */
		val rootFormatList = listOf(
				Custom,
				General,
				Number,
				Integer,
				Scientific,
				Accounting,
				Currency(),
				Date,
				Time,
				Percentage,
				Text
		)
	}

}
