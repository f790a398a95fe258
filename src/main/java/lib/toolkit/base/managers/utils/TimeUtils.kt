package lib.toolkit.base.managers.utils

import java.text.DateFormat
import java.util.Date

object TimeUtils {
    /** Date and time in the device locale's medium date and short time form. */
    @JvmStatic
    fun formatDate(date: Date): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
}
