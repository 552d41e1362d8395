/*
 * Converts ExternalOtpRegistrationRequest to and from a JSON object with a single required
 * phoneNumber key. Unknown keys are skipped. A JSON null value fails right away, and a missing key
 * fails once the object has been read. No defaults constructor is involved, because the only
 * parameter has no default.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalOtpRegistrationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalOtpRegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ExternalOtpRegistrationRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExternalOtpRegistrationRequest {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A non-null String adapter is used here, so an explicit null value throws instead of
          // being stored.
          phoneNumber = stringAdapter.fromJson(reader) ?: 
              throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // phoneNumber is still null only if the key never appeared, and that case throws
    // missingProperty.
    return ExternalOtpRegistrationRequest(
      phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, request: ExternalOtpRegistrationRequest?) {
    // A null request throws rather than being written as JSON null.
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, request.phoneNumber)
    writer.endObject()
  }
}
