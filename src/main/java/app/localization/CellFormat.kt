/*
 * Describes the number format groups offered for spreadsheet cells and converts between raw format
 * strings and those groups. Each group is a CellFormat subtype with an icon, given either as a
 * name string or a drawable id, and a title string id. A group implements ValueFormat when it
 * applies one fixed format string, or ValueList when the user picks among several ListValueItem
 * entries. rootFormatList fixes the group order; getGroup resolves a groupId back to its group,
 * and getFormat finds the group that owns a given format string.
 */
package app.localization

import app.cells.resources.StringIds
import lib.editors.resources.R

/**
 * Cell format
 */
sealed class CellFormat private constructor(
        val iconRes: Any,
        val stringRes: Int
) {
    /**
     * Format data to apply
     */
    interface ValueFormat {
        /**
         * This is the exact string applied for the group; getFormat compares it with ==, so case
         * and spelling must match what is looked up.
         */
        val value: String
    }

    /**
     * Data for list of formats
     */
    interface ValueList {
        /**
         * These are the choices of a multi-format group; getFormat checks every item's format
         * string against the value it searches for.
         */
        val values: List<ListValueItem>
    }

    /**
     * Use for root menu format
     */
    abstract val groupId: Int

    /**
     * Custom implements neither ValueFormat nor ValueList, so getFormat never returns it; it is
     * reached through getGroup(-1) or by iterating rootFormatList.
     */
    data object Custom : CellFormat(
            iconRes = "ic_edit_add",
            stringRes = StringIds.cells_settings_format_custom
    ) {
        override val groupId: Int = -1
    }

    data object General : CellFormat(
            iconRes = "ic_format_general",
            stringRes = StringIds.cells_settings_format_general
    ), ValueFormat {
        /**
         * groupId is the key getGroup searches on, so it must be unique within rootFormatList;
         * with duplicates, find returns only the first.
         */
        override val groupId: Int = 0
        override val value: String = "General"
    }

    data object Number : CellFormat(
            iconRes = "ic_format_number",
            stringRes = StringIds.cells_settings_format_number
    ), ValueFormat {
        override val groupId: Int = 1
        override val value: String = "0.00"
    }

	data object Scientific: CellFormat(
	        iconRes = "ic_format_scientific",
            stringRes = StringIds.cells_settings_format_scientific
	), ValueFormat {
		override val groupId: Int = 2
		override val value: String = "0.00E+00"
	}

	data object Time: CellFormat(
	        iconRes = R.drawable.gc_ic_format_time,
            stringRes = StringIds.cells_settings_format_time
	), ValueList {
		override val groupId: Int = 3
		/**
		 * The getter builds a new list on every read, so each access allocates fresh ListValueItem
		 * instances; data class equality still compares them by content.
		 */
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(
							title = StringIds.cells_time_1,
							displayFormat = StringIds.cells_time_format_1,
							format = "HH:mm"
					),
					ListValueItem(
							title = StringIds.cells_time_2,
							displayFormat = StringIds.cells_time_format_2,
							format = "HH:MM:ss"
					),
					ListValueItem(
							title = StringIds.cells_time_3,
							displayFormat = StringIds.cells_time_format_3,
							format = "hh:mm AM/PM"
					),
					ListValueItem(
							title = StringIds.cells_time_4,
							displayFormat = StringIds.cells_time_format_4,
							format = "hh:mm:ss AM/PM"
					),
					ListValueItem(
							title = StringIds.cells_time_5,
							displayFormat = StringIds.cells_time_format_5,
							format = "[h]:mm:ss"
					)
			)
	}

	data object Accounting: CellFormat(
	        iconRes = "ic_format_accounting",
            stringRes = StringIds.cells_settings_format_accounting
	), ValueList {
		/**
		 * This pattern is written out in full because its layout differs from the one getFormat
		 * produces for the other currencies.
		 */
		private const val FORMAT_RUBLE = "_-* #,##0.00[\$\u0440.-419]_-;-* #,##0.00[\$\u0440.-419]_-;_-* \"-\"??[\$\u0440.-419]_-;_-@_-"

        /**
         * Places symbol into each of the four semicolon-separated sections (positive, negative,
         * zero, text). For "$", the first section becomes _($* #,##0.00_).
         */
        private fun getFormat(symbol: String): String {
            return "_($symbol* #,##0.00_);_($symbol* (#,##0.00);_($symbol* \"-\"??_);_(@_)"
        }

		override val groupId: Int = 4
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(
							title = StringIds.cells_format_dollar_title,
							displayFormat = StringIds.cells_format_dollar_symbol,
							format = getFormat("$")
					),
					ListValueItem(
							title = StringIds.cells_format_euro_title,
							displayFormat = StringIds.cells_format_euro_symbol,
							format = getFormat("\u20AC")
					),
					ListValueItem(
							title = StringIds.cells_format_pound_title,
							displayFormat = StringIds.cells_format_pound_symbol,
							format = getFormat("\u00A3")
					),
					ListValueItem(
							title = StringIds.cells_format_rouble_title,
							displayFormat = StringIds.cells_format_rouble_symbol,
							format = FORMAT_RUBLE
					),
					ListValueItem(
							title = StringIds.cells_format_yen_title,
							displayFormat = StringIds.cells_format_yen_symbol,
							format = getFormat("\u00A5")
					)
			)
	}

	/**
	 * Currency is a plain class, not a data object, so two Currency() instances are not equal
	 * under ==. Code that needs to recognise this group should test with is Currency.
	 */
	class Currency: CellFormat(
	        iconRes = "ic_format_currency",
            stringRes = StringIds.cells_settings_format_currency
	), ValueList {

		override val groupId: Int = 5
		/**
		 * The formats live in the companion, so every Currency instance shares one list, built
		 * once when the companion initialises.
		 */
		companion object {

		    private fun getFormat(symbol: String): String {
		        // Prefixes the symbol with no spacing, so getFormat("$") yields "$#,##0.00".
		        return "$symbol#,##0.00"
            }

		    val CURRENCY_FORMAT_DOLLAR: String = getFormat("$")
			val CURRENCY_FORMAT_EURO: String = getFormat("\u20AC")
            val CURRENCY_FORMAT_POUND: String = getFormat("\u00A3")
			/**
			 * The rouble pattern puts its symbol after the number, so it is not built with
			 * getFormat.
			 */
			val CURRENCY_FORMAT_ROUBLE = "#,##0.00\u0440."
			val CURRENCY_FORMAT_YEN: String = getFormat("\u00A5")

			val formats = listOf(
					ListValueItem(
							title = StringIds.cells_format_dollar_title,
							displayFormat = StringIds.cells_format_dollar_symbol,
							format = CURRENCY_FORMAT_DOLLAR
					),
					ListValueItem(
							title = StringIds.cells_format_euro_title,
							displayFormat = StringIds.cells_format_euro_symbol,
							format = CURRENCY_FORMAT_EURO
					),
					ListValueItem(
							title = StringIds.cells_format_pound_title,
							displayFormat = StringIds.cells_format_pound_symbol,
							format = CURRENCY_FORMAT_POUND
					),
					ListValueItem(
							title = StringIds.cells_format_rouble_title,
							displayFormat = StringIds.cells_format_rouble_symbol,
							format = CURRENCY_FORMAT_ROUBLE
					),
					ListValueItem(
							title = StringIds.cells_format_yen_title,
							displayFormat = StringIds.cells_format_yen_symbol,
							format = CURRENCY_FORMAT_YEN
					)
			)
		}

	    /**
	     * Returns the shared companion list, so repeated reads give the same instance, unlike the
	     * getters of Time and Date.
	     */
	    override val values: List<ListValueItem>
			get() = formats
	}

	data object Percentage: CellFormat(
	        iconRes = "ic_format_percentage",
            stringRes = StringIds.cells_settings_format_percentage
	), ValueFormat {
		/**
		 * getGroup matches by groupId rather than by position, so these ids need not follow the
		 * order of rootFormatList.
		 */
		override val groupId: Int = 7
		override val value: String = "0%"
	}

	data object Date: CellFormat(
	        iconRes = "ic_format_date",
            stringRes = StringIds.cells_settings_format_date
	), ValueList {
		override val groupId: Int = 6
		override val values: List<ListValueItem>
			get() = listOf(
					ListValueItem(
							title = StringIds.cells_date_1,
							displayFormat = StringIds.cells_date_format_1,
							format = "MM-dd-yy"
					),
					ListValueItem(
							title = StringIds.cells_date_2,
							displayFormat = StringIds.cells_date_format_2,
							format = "MM-dd-yyyy"
					),
					ListValueItem(
							title = StringIds.cells_date_3,
							displayFormat = StringIds.cells_date_format_3,
							format = "dd-MM-yy"
					),
					ListValueItem(
							title = StringIds.cells_date_4,
							displayFormat = StringIds.cells_date_format_4,
							format = "dd-MM-yyyy"
					),
					ListValueItem(
							title = StringIds.cells_date_5,
							displayFormat = StringIds.cells_date_format_5,
							format = "dd-MMM-yyyy"
					),
					ListValueItem(
							title = StringIds.cells_date_6,
							displayFormat = StringIds.cells_date_format_6,
							format = "dd-MMM"
					),
					ListValueItem(
							title = StringIds.cells_date_7,
							displayFormat = StringIds.cells_date_format_7,
							format = "MMM-yy"
					)
			)
	}

	data object Text: CellFormat(
            iconRes = R.drawable.gc_ic_format_text,
            stringRes = StringIds.cells_settings_format_text
    ), ValueFormat {
        override val groupId: Int = 9
        /**
         * "@" is the text format, which shows cell content as entered.
         */
        override val value = "@"
    }

	data object Integer: CellFormat(
	        iconRes = "ic_format_integer",
            stringRes = StringIds.cells_settings_format_integer
	), ValueFormat {
        override val groupId = 10
		override val value: String = "#0"
	}

    /**
     * title and displayFormat are string ids shown to the user; format is the raw string that is
     * applied to the cell and matched by getFormat.
     */
    data class ListValueItem(
            val title: Int,
            val displayFormat: Int,
            val format: String
    )

    companion object {

    	/**
    	 * This order sets the order in which groups are listed and the search order of getGroup
    	 * and getFormat. Currency is the only entry created through a constructor.
    	 */
    	val rootFormatList = listOf(
    			General,
				Number,
				Integer,
				Scientific,
    	        Accounting,
    			Currency(),
    			Date,
				Time,
    			Percentage,
				Text,
				Custom
		)

        /**
         * Linear search by groupId. For example, getGroup(1) returns Number and getGroup(-1)
         * returns Custom, while an id no entry carries, such as 8, throws RuntimeException instead
         * of returning null.
         */
        fun getGroup(groupId: Int): CellFormat {
            return rootFormatList.find { format -> format.groupId == groupId }
                    ?: throw RuntimeException("Invalid group id")
        }

		/**
		 * Returns the first group, in rootFormatList order, whose format string equals value
		 * exactly. For example, "0%" gives Percentage and "$#,##0.00" gives the Currency instance.
		 * A null value matches no non-null string, so it yields null.
		 */
		fun getFormat(value: String?): CellFormat? {
			for (format in rootFormatList) {
				when (format) {
					is ValueFormat -> {
						if (format.value == value) {
							return format
						}
					}
					is ValueList -> {
						// For Time and Date this loop reads the getter, so the item list is
						// rebuilt on each pass.
						for (item in format.values) {
							if (value == item.format) {
								return format
							}
						}
					}
					else -> {}
				}

			}

			// Reached when value is null or no ValueFormat value or ValueList item equals it.
			return null
		}
    }
}
