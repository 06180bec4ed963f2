/*
 * Keeps shared SimpleDateFormat instances in a companion object and builds helpers on them that
 * parse text in one pattern and print it in another. Clock times written as "hh:mm aa" are placed
 * on today's date by parseTimeToDate, which formatTime builds on. isoFormat is the default pattern
 * for most parsing and output. Each formatter is created once and reused by every call.
 */
package com.lanlenia.android.common.util

import app.util.formatDate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object DateHelper {
        val weekDayMonthDayDateFormat = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        val weekDayMonthDayTimeFormat = SimpleDateFormat("EEE, MMM dd, HH:mm", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val counterFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        /**
         * Parses and prints in UTC rather than the device zone, unlike the formatters above and
         * below it.
         */
        val automizeCacheFormat =
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        val paymentFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
        val multiPaymentFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        val dayMonthYearFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        /**
         * The English locale keeps the markers as "AM" and "PM" whatever the device language, so
         * strings in this form parse the same on every device.
         */
        private val timeWithAmPmFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        private val dayAndTimeWithAmPmFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH)

        /**
         * An isoFormat date-time as its day and "hh:mm aa" time (checkout's order time), e.g.
         * "2026-12-18 12:00 PM". Text that does not parse comes back unchanged.
         */
        fun getTimeWithAmPmFormat(dateTime: String): String = try {
            isoFormat.parse(dateTime)?.let { dayAndTimeWithAmPmFormat.format(it) } ?: dateTime
        } catch (e: ParseException) {
            dateTime
        }

        /**
         * Reads only the hour and minute of the parsed time and puts them on today's date, adding
         * the minutes to the minute field. Calendar is lenient by default, so the minute overflows
         * into the hour: "11:50 PM" with 20 gives minute 70, which prints as "12:10 AM". Null
         * input or text that does not parse gives null.
         */
        fun addHoursAndFormat(time: String?, minutes: Int): String? {
            if (time == null) return null
            try {
                val cal = Calendar.getInstance()
                timeWithAmPmFormat.parse(time)?.let {
                    cal.time = it
                }
                val calWithAddedMinutes = Calendar.getInstance()
                calWithAddedMinutes.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
                calWithAddedMinutes.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + minutes)
                calWithAddedMinutes.set(Calendar.SECOND, 0)
                return timeWithAmPmFormat.format(calWithAddedMinutes.time)
            } catch (e: ParseException) {
                return null
            }
        }

        fun formatIso8601(iso8601Time: String): String {
            return try {
                // Prints to minute precision in GMT. isoFormat reads the input in the device zone,
                // so on a UTC+7 device "T09:30:45Z" comes out as "T02:30Z". Any exception,
                // including a parse failure, returns "".
                val gmtFormatter =
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm'Z'",
                        Locale.getDefault()
                    ).apply {
                        timeZone = TimeZone.getTimeZone("GMT+0")
                    }
                gmtFormatter.format(isoFormat.parse(iso8601Time))
            } catch (e: Exception) {
                ""
            }
        }

        // A time of day already passed (in UTC terms) is moved to the next day
        fun formatTime(time: String): String {
            // Both branches add one hour. At 10:00, "09:00 AM" has passed and gives tomorrow
            // 10:00, while "11:00 AM" gives today 12:00.
            return if (parseTimeToDate(time).time < getNowInZone().time)
                isoFormat.format(parseTimeToDate(time, addOneDay = true, addOneHour = true))
            else isoFormat.format(parseTimeToDate(time, addOneHour = true))
        }

        // Moves an isoFormat date-time one day later, for example to tomorrow's opening time
        fun formatNextDayTime(isoTime: String): String {
            val calendar = Calendar.getInstance()
            // A string that isoFormat can't parse throws a ParseException here, because nothing
            // catches it.
            calendar.time = isoFormat.parse(isoTime)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            return isoFormat.format(calendar.time)
        }

        // Puts the time of day from the given "hh:mm aa" string on today's date
        fun parseTimeToDate(
            time: String,
            addOneDay: Boolean = false,
            addOneHour: Boolean = false
        ): Date {
            val calendar = Calendar.getInstance()

            val timeCalendar = Calendar.getInstance()
            // Throws a ParseException on text that is not "hh:mm aa". Only the hour and minute are
            // read from the result.
            timeCalendar.time = timeWithAmPmFormat.parse(time)

            if (addOneDay) {
                // The day is added before the time is set, so the result is tomorrow at the parsed
                // time.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, 0)

            if (addOneHour) {
                // The hour is added last, so it can cross midnight: "11:30 PM" becomes 00:30 on
                // the next day.
                calendar.add(Calendar.HOUR, 1)
            }

            return calendar.time
        }

        fun parseDate(
            str: String,
            formatter: SimpleDateFormat = isoFormat,
            timeZoneStr: String = "UTC"
        ): Date {
            // The clone takes the time zone change, so the shared formatter keeps its own zone. By
            // default the string is read as isoFormat in UTC. Bad input throws a ParseException.
            val parser = formatter.clone() as SimpleDateFormat
            parser.timeZone = TimeZone.getTimeZone(timeZoneStr)
            val date = parser.parse(str)
            return date
        }

        fun formatDateWithLocale(dateTime: String, localeString: String): String {
            val date = parseDate(dateTime)
            // Passes the "dd MMM yyyy" pattern of dayMonthYearFormat and the locale string on to
            // formatDate.
            return date.formatDate(dayMonthYearFormat.toPattern(), localeString)
        }

        fun getNowInZone(timeZoneStr: String = "UTC"): Date {
            val rightNow = Calendar.getInstance()
            rightNow.timeZone = TimeZone.getTimeZone(timeZoneStr)
            // A Date holds only an instant, so the result is the current moment whatever zone is
            // given.
            return rightNow.time
        }
    }
}
