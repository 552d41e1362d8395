/*
 * Converts OtpToken to and from a JSON object with keys "t" and "phoneNumber" through a single
 * nullable String adapter. While reading, each recognised key clears its bit in mask0 and other
 * keys are skipped. A mask with both bits cleared uses the primary constructor; any other mask
 * goes to the synthetic defaults constructor, so missing keys keep the class defaults. toJson
 * writes the same two keys and refuses a null root.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OtpTokenJsonAdapter(moshi: Moshi) : JsonAdapter<OtpToken>() {
  /**
   * Index 0 is "t" and index 1 is "phoneNumber"; selectName yields -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "registrationToken")

  /**
   * Volatile makes the cached constructor visible across threads; a race on the first lookup only
   * stores the same value twice.
   */
  @Volatile
  private var constructorRef: Constructor<OtpToken>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OtpToken").append(')') }

  public override fun fromJson(reader: JsonReader): OtpToken? {
    var registrationToken: String? = null
    var phoneNumber: String? = null
    // Starting at -1 sets every bit, marking both parameters as not yet read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          registrationToken = nullableStringAdapter.fromJson(reader)
          // Each matched key clears its bit: t clears bit 0, phoneNumber clears bit 1, leaving
          // missing fields flagged for defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were read, the mask equals 0xFFFFFFFC and the primary constructor is called
    // directly.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return OtpToken(
        registrationToken = registrationToken,
        phoneNumber = phoneNumber
      )
    } else {
      // Missing keys route through the synthetic defaults constructor, looked up reflectively once
      // and then reused.
      val localConstructor: Constructor<OtpToken> = this.constructorRef ?:
          OtpToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For example, {"t":"a","extra":1} skips extra and clears only bit 0, so mask0 is 0xFFFFFFFE
      // and phoneNumber falls back to its default of null.
      return localConstructor.newInstance(
          registrationToken,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OtpToken?) {
    // Null input is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output order is always t then phoneNumber, regardless of input order.
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.registrationToken)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
