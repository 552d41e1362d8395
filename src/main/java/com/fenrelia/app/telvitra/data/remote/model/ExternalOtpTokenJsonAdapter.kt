/*
 * Reads and writes ExternalOtpToken as a JSON object keyed "t" and "phoneNumber", using one
 * nullable String adapter for both values. fromJson clears a bit in a mask for each key it meets
 * and skips unknown keys. With both keys seen it calls the primary constructor; otherwise it
 * passes the mask to the defaults constructor, so absent keys take the class defaults. That
 * constructor is found by reflection on first need and cached for later calls.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExternalOtpTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalOtpToken>() {
  /**
   * selectName returns 0 for "t", 1 for "phoneNumber" and -1 for any other key, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "phoneNumber")

  /**
   * The "registrationToken" argument only labels errors from this adapter; the same instance reads
   * and writes both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "registrationToken")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing on the
   * first lookup just store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ExternalOtpToken>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExternalOtpToken").append(')') }

  public override fun fromJson(reader: JsonReader): ExternalOtpToken? {
    var registrationToken: String? = null
    var phoneNumber: String? = null
    // All bits are set at the start, so every parameter counts as absent until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          registrationToken = nullableStringAdapter.fromJson(reader)
          // Bit 0 tracks t and bit 1 tracks phoneNumber; an explicit JSON null still counts as
          // present.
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
    // Both bits cleared (0xFFFFFFFC) means both keys appeared, so defaults are not needed and the
    // direct constructor suffices.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return ExternalOtpToken(
        registrationToken = registrationToken,
        phoneNumber = phoneNumber
      )
    } else {
      // The defaults constructor takes the mask and a null marker; it is cached in a volatile
      // field after the first lookup.
      val localConstructor: Constructor<ExternalOtpToken> = this.constructorRef ?:
          ExternalOtpToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For example, {"phoneNumber":"x"} clears only bit 1, so mask0 is 0xFFFFFFFD and the
      // still-set bit 0 makes registrationToken take its default of null.
      return localConstructor.newInstance(
          registrationToken,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExternalOtpToken?) {
    // Writing a null root throws; callers needing null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order whatever order they were read in.
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.registrationToken)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
