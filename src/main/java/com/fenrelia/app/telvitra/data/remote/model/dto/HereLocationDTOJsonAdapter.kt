/*
 * Reads and writes HereLocationDTO JSON through Moshi. fromJson hands items to a
 * list-of-HereLocation adapter and status, message and code to one shared string adapter, tracks
 * the keys it saw in a bitmask, then builds the DTO directly or through the cached, reflectively
 * found defaults constructor. toJson writes the same four keys in fixed order, and both directions
 * carry the JSON key message in the error property.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.HereLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class HereLocationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HereLocationDTO>() {
  /**
   * The indices here are what selectName returns, so the when branches in fromJson must keep this
   * order: 0 items, 1 status, 2 message, 3 code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "status", "message", "code")

  private val nullableListOfHereLocationAdapter: JsonAdapter<List<HereLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HereLocation::class.java), emptySet(),
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<HereLocationDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HereLocationDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): HereLocationDTO {
    var items: List<HereLocation>? = null
    var status: String? = null
    var message: String? = null
    var code: String? = null
    // All bits start set, and each key read clears its own bit (items 0, status 1, message 2, code
    // 3), even when its value is JSON null, so a bit left set asks for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableListOfHereLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    // The mask equals 0xfffffff0 only when all four keys were read; a body with just status and
    // code leaves 0xfffffff5, whose bits 0 and 2 send items and error to their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      HereLocationDTO(
          items = items,
          status = status,
          error = message,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<HereLocationDTO> = this.constructorRef ?:
          HereLocationDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          // Two threads may both do this lookup, but each stores the same constructor, so the race
          // costs only a repeated lookup.
          this.constructorRef = it
        }
      localConstructor.newInstance(
          items,
          status,
          message,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HereLocationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfHereLocationAdapter.toJson(writer, value_.items)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
