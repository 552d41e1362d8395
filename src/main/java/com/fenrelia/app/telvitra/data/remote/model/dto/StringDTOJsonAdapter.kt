/*
 * Converts between JSON objects and StringDTO using Moshi's streaming reader and writer, covering
 * four nullable strings under the keys data, status, message and code. fromJson records each key
 * it sees in a bitmask. When all four keys are present it calls the primary constructor; otherwise
 * it calls the default-arguments constructor, cached in constructorRef, so missing properties take
 * their Kotlin defaults. toJson writes the same four keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StringDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StringDTO>() {
  /**
   * The positions here are the indices that selectName returns, so they must match the branches in
   * fromJson; the message key fills the error property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<StringDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"StringDTO"})"

  override fun fromJson(reader: JsonReader): StringDTO {
    var data: String? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // Starts with every bit set, and reading a key clears its bit (data is bit 0, status 1,
    // message 2, code 3); a key sent as explicit JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0. Input with only status and code gives 0xfffffff5,
    // whose bits 0 and 2 tell the synthetic constructor to use the defaults for data and error.
    if (mask0 == 0xfffffff0.toInt()) {
      return StringDTO(data, status, error, code)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StringDTO> = this.constructorRef ?:
          StringDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the DefaultConstructorMarker parameter that Kotlin adds to
      // default-arguments constructors.
      return localConstructor.newInstance(data, status, error, code, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: StringDTO?) {
    // Throws rather than writing JSON null for a missing object; null property values are still
    // passed to the nullable adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
