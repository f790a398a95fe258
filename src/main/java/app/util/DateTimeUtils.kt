/*
 * Formats dates into fixed display patterns, with a dash for null. It also derives millisecond day
 * boundaries from the current clock, turns ISO timestamps into day or hour counts through plural
 * resources, and runs a date-then-time picker flow. The SimpleDateFormat instances are built once
 * in this object and reused by every formatting call, and getters hand two of them out, so
 * changing one changes it for all callers. In the picker flow, a single Calendar takes the day
 * from the date picker, then the hour and minute from the time picker, before the callback
 * receives it.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import app.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateTimeUtils {
    private val TAG = DateTimeUtils::class.java.simpleName

    private const val MINUTE_MILLIS = 60_000L
    private const val HOUR_MILLIS = 60L * MINUTE_MILLIS
    private const val DAY_MILLIS = 24L * HOUR_MILLIS


    private const val ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private const val DATE_PATTERN = "dd MMM yyyy"
    private const val DATE_TIME_PATTERN = "$DATE_PATTERN HH:mm"
    private const val SLASH_DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss"
    private const val ISO_ZONED_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    private const val FILE_TIMESTAMP_PATTERN = "yyyyMMdd_HHmmssSSS"

    /**
     * These use the device's default locale and zone as they were when the object was first used.
     */
    private val isoFormat = SimpleDateFormat(ISO_DATE_TIME_PATTERN)
    /**
     * The zone is forced to GMT so output is in UTC whatever the device zone is.
     */
    private val utcIsoFormat = SimpleDateFormat(ISO_ZONED_PATTERN).apply {
        timeZone = TimeZone.getTimeZone("gmt")
    }
    private val dateTimeFormat = SimpleDateFormat(DATE_TIME_PATTERN)
    private val slashDateTimeFormat = SimpleDateFormat(SLASH_DATE_TIME_PATTERN)
    private val dateFormat = SimpleDateFormat(DATE_PATTERN)

    /**
     * Null gives a dash instead of throwing, as the slash and relative variants also do.
     */
    @JvmStatic
    fun formatDateTime(date: Date?): String =
        date?.let(dateTimeFormat::format) ?: "-"

    @JvmStatic
    fun formatDateTimeSlash(date: Date?): String =
        date?.let(slashDateTimeFormat::format) ?: "-"

    @JvmStatic
    fun startOfDayOffset(offsetDays: Long): Long {
        // Negative offsets go back in time: -7 gives seven days before the start of today, which
        // is what weekAgoMillis uses.
        return startOfToday() + offsetDays * DAY_MILLIS
    }

    @JvmStatic
    fun currentFileTimestamp(): String = SimpleDateFormat(FILE_TIMESTAMP_PATTERN).format(Date())

    /**
     * Rounds the current epoch millis down to a multiple of intervalMillis, so day boundaries fall
     * at UTC midnight. For example, 1_000_000_000_123 with a day interval gives 999_993_600_000. A
     * zero interval makes % throw.
     */
    @JvmStatic
    fun floorToInterval(intervalMillis: Long): Long {
        val base = System.currentTimeMillis()
        return base - (base % intervalMillis)
    }

    @JvmStatic
    fun startOfToday(): Long = floorToInterval(DAY_MILLIS)

    @JvmStatic
    fun formatRelativeDate(date: Date?): String {
        return date?.let {
            // Dates at or before the week-ago boundary show only the day, while newer ones also
            // show hours and minutes.
            if (it.time <= weekAgoMillis()) {
                dateFormat.format(it)
            } else {
                dateTimeFormat.format(it)
            }
        } ?: "-"
    }

    @JvmStatic
    fun weekAgoMillis(): Long = startOfDayOffset(-7)

    fun getIsoFormat(): SimpleDateFormat {
        return isoFormat
    }

    fun getUtcIsoFormat(): SimpleDateFormat {
        return utcIsoFormat
    }

    /**
     * Returns null for empty or unparseable input, for past times and for anything less than six
     * minutes ahead.
     */
    fun formatTimeUntil(context: Context, date: String): String? {
        if (date.isEmpty()) return null
        // Trim fractional seconds to milliseconds so OffsetDateTime can parse them
        val normalizedDate = date.replace(Regex("\\.(\\d{3})\\d*"), ".$1")
        val currentTimestamp = try {
            OffsetDateTime.parse(normalizedDate).toInstant().toEpochMilli()
        } catch (e: Exception) {
            return null
        }
        val timeDiffMillis = currentTimestamp - Instant.now().toEpochMilli()
        val hoursUntil = timeDiffMillis / HOUR_MILLIS.toFloat()

        return when {
            // This branch is checked first, so anything over 23 hours, including 23 to 24, is
            // shown in rounded days; 30 hours gives 1.25, which rounds to 1 day.
            hoursUntil > 23f -> {
                val days = kotlin.math.round(timeDiffMillis / DAY_MILLIS.toFloat()).toInt()
                "$days ${context.resources.getQuantityString(R.plurals.days, days)}"
            }
            // Rounding 0.3 hours gives 0, so the result is raised to 1 hour.
            hoursUntil in 0.1f..24f -> {
                val hours = kotlin.math.round(hoursUntil).coerceAtLeast(1f).toInt()
                "$hours ${context.resources.getQuantityString(R.plurals.hours, hours)}"
            }
            else -> null
        }
    }

    fun getIsoPattern(): String {
        return ISO_DATE_TIME_PATTERN
    }

    fun isPastDate(date: String): Boolean {
        val today = Date()
        val dateToCompare =
            SimpleDateFormat("dd MM yyyy").parse(date)
        return today.after(dateToCompare)
    }

    /**
     * Lowercase m means minutes and is not a date field, so "HH:mm" gives true, while "dd HH" and
     * "mm:ss" give false.
     */
    fun isTimeOnlyPattern(dateFormat: String): Boolean {
        val hasTime = dateFormat.contains('h') || dateFormat.contains('H')

        val hasDateFields = dateFormat.contains('d')
                || dateFormat.contains('M')
                || dateFormat.contains('y')

        return hasTime && !hasDateFields
    }
    fun parseIsoInstant(value: String?): Date? {
        return value?.let {
            // Any parse failure gives null instead of an exception.
            runCatching { Date(Instant.parse(it).toEpochMilli()) }.getOrNull()
        }
    }

    fun showDateTimePicker(
        context: Context,
        onDateTimeSet: (Date) -> Unit
    ) {
        // Only an AppCompatActivity context yields a fragment manager; otherwise no picker is
        // shown and the callback never runs.
        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager
        // Starts at now, so the seconds and milliseconds from the moment the flow began stay in
        // the result.
        val calendar = Calendar.getInstance()

       // System is 24h or not. If true, uses 24 hour format.
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val clockFormat = if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat).build()

        // This runs last: the date fields are already set, so only hour and minute change before
        // the callback.
        timePicker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
            onDateTimeSet(calendar.time)
        }

        fragmentManager?.let { fm ->
            val datePicker = MaterialDatePicker.Builder
                .datePicker()
                .setCalendarConstraints(CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.now()).build())
                .build()

            datePicker.addOnPositiveButtonClickListener { selectedDateMillis ->
                val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = Date(selectedDateMillis) }
                calendar.set(
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH)
                )
                // The time picker opens only after a date is confirmed, so cancelling the date
                // picker ends the flow.
                timePicker.show(fm, null)
            }
            datePicker.show(fm, null)
        }

    }

}
