/*
 * Reads and writes AppVersion as a JSON object with the single key appVersion, using Moshi's
 * String adapter for the value.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appVersion")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

  override fun fromJson(reader: JsonReader): AppVersion {
    // A JSON object without appVersion leaves the field null.
    val value = AppVersion()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for appVersion and -1 for any other key. With no match the name has not
      // been consumed yet, so skipName and then skipValue pass over the whole pair.
      if (reader.selectName(options) == 0) value.appVersion = stringAdapter.fromJson(reader)
      else { reader.skipName(); reader.skipValue() }
    }
    reader.endObject()
    return value
  }

  override fun toJson(writer: JsonWriter, value_: AppVersion?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }
}
