/*
 * Converts OtpVerificationRequest to and from JSON using the one-letter keys t and v. Reading
 * walks the object once. It matches each name against a prebuilt options table, decodes both
 * values with one shared string adapter and skips unknown keys. The request is built only after
 * the object closes, so a missing key or a null value throws an error that names both the property
 * and its key. Writing always emits t then v, and it rejects a null request.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OtpVerificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("t", "v")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "registrationToken")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OtpVerificationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): OtpVerificationRequest {
    var registrationToken: String? = null
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, which is 0 for t and 1 for v, or -1 for any
      // other name; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> registrationToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registrationToken", "t", reader)
        1 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "v", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpVerificationRequest(
        registrationToken = registrationToken
            ?: throw Util.missingProperty("registrationToken", "t", reader),
        otp = otp ?: throw Util.missingProperty("otp", "v", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OtpVerificationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value.registrationToken)
    writer.name("v")
    stringAdapter.toJson(writer, value.otp)
    writer.endObject()
  }
}
