/*
 * Converts CompanyJobReportRequest to and from JSON with the keys message and reportType, reading
 * and writing both through one nullable string adapter taken from Moshi. fromJson records the keys
 * it saw in a bitmask and uses it to choose a constructor. toJson writes both keys and rejects a
 * null object.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJobReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyJobReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "reportType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<CompanyJobReportRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CompanyJobReportRequest").append(')') }

  override fun fromJson(reader: JsonReader): CompanyJobReportRequest {
    var message: String? = null
    var reportType: String? = null
    // Bit 0 stands for message and bit 1 for reportType. Each bit is cleared when its key is read,
    // even if the value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          reportType = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has both low bits cleared, so both keys appeared and no defaults are needed.
    if (mask == -4) {
      return CompanyJobReportRequest(
    message = message,
    reportType = reportType
      )
    } else {
      // Otherwise the cached defaults constructor fills in the missing fields. With only message
      // present the mask is -2, so reportType takes its default.
      val localConstructor = this.constructorRef ?:
          CompanyJobReportRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
      message,
      reportType,
      mask,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyJobReportRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("reportType")
    nullableStringAdapter.toJson(writer, value.reportType)
    writer.endObject()
  }
}
