/*
 * Moshi adapter that reads and writes dates as JSON numbers of milliseconds since the epoch. A
 * JSON null or any read failure gives a null date, and a written date becomes its millisecond
 * value.
 */
package com.fenrelia.app.telvitra.data.remote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomDateAdapter : JsonAdapter<Date>() {
    companion object {
        const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

    private val dateFormat: SimpleDateFormat = SimpleDateFormat(SERVER_FORMAT, Locale.getDefault())

    @FromJson
    override fun fromJson(reader: JsonReader): Date? {
        var epoch: Long? = null

        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                epoch = reader.nextNull<Long>()
            } else {
                // The number is taken as milliseconds, so 1000 becomes one second past midnight on
                // 1 January 1970 UTC.
                epoch = reader.nextLong()
            }
            synchronized(dateFormat) {
                epoch?.let { Date(it) }
            }
        } catch (e: Exception) {
            // Any exception while reading, such as a token that is not a number, is printed and
            // the field becomes null instead of failing the whole parse.
            e.printStackTrace()
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            synchronized(dateFormat) {
                writer.value(value.time)
            }
        }
    }
}
