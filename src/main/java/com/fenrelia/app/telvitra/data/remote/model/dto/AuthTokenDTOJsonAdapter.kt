/*
 * Maps AuthTokenDTO to and from a JSON object with keys data, status, message and code. fromJson
 * reads each value through a shared child adapter and records the keys seen as cleared bits in a
 * mask. The mask decides between the plain constructor and a cached reflective one that applies
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.OtpToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AuthTokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenDTO>() {
  /**
   * The selectName result in fromJson is the index into this list, so the order here must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullableOtpTokenAdapter: JsonAdapter<OtpToken?> = moshi.adapter(OtpToken::class.java, emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Filled on the first partial object and reused after that. A race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthTokenDTO>? = null

  /**
   * Capacity 34 matches the result: 21 characters of prefix, 12 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthTokenDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthTokenDTO {
    var data: OtpToken? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // Starts with all bits set. data clears bit 0, status bit 1, message bit 2 and code bit 3,
    // even when the value is null. A repeated key overwrites the value, and its bit is already
    // clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableOtpTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all four keys were read. If only data is present, the mask is 0xfffffffe and
    // the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuthTokenDTO(
          data = data,
          status = status,
          error = error,
          code = code
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AuthTokenDTO> = this.constructorRef ?:
        AuthTokenDTO::class.java.getDeclaredConstructor(OtpToken::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // The bits still set in mask0 tell the synthetic constructor which arguments to replace with
    // their null defaults. The final null fills the marker slot.
    return localConstructor.newInstance(
        data,
        status,
        error,
        code,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthTokenDTO?) {
    // Null input throws; to emit JSON null, callers wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableOtpTokenAdapter.toJson(writer, value.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
