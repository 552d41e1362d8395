/*
 * Turns dates into display strings, and a null date into an empty string.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * A single shared formatter whose pattern gives fourteen digits, from year to second.
     */
    val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

    /**
     * Builds a new formatter on every call in the default locale, pattern day, short month, year.
     */
    fun format(date: Date?): String = date?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: ""

    fun convertDate(date: Date?): String =
        date?.let { SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(it) } ?: ""
}
