/*
 * Moshi adapter for UserDTO. fromJson reads the data key through a User adapter resolved from the
 * Moshi instance, reads status, message and code through one shared nullable string adapter, and
 * tracks the keys it sees in a bitmask. If all four keys appear it calls the primary constructor.
 * Otherwise it passes the mask to the cached default-arguments constructor, so missing properties
 * fall back to their null defaults. toJson writes the four keys back in the same order, with error
 * written under message.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  /**
   * Nested User objects go to whichever adapter the Moshi instance resolves for User, so that
   * adapter decides their JSON shape.
   */
  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<UserDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserDTO"})"

  override fun fromJson(reader: JsonReader): UserDTO {
    var data: User? = null
    var status: String? = null
    var error: String? = null
    var code: String? = null
    // Each bit is cleared when its key is read, so a key sent as explicit null still counts as
    // supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableUserAdapter.fromJson(reader)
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
          // Unrecognized keys are consumed together with their whole value, including nested
          // objects, so extra fields do not stop the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with only data and message clears bits 0 and 2, giving 0xfffffffa. That
    // is not the full match, so status and code take their defaults through the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return UserDTO(data, status, error, code)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserDTO> = this.constructorRef ?:
          UserDTO::class.java.getDeclaredConstructor(User::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored after the first reflective lookup, so later partial responses skip
              // getDeclaredConstructor.
              this.constructorRef = it
          }
      return localConstructor.newInstance(data, status, error, code, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserDTO?) {
    // Throws instead of writing null; to write a null object, wrap the adapter with nullSafe, as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableUserAdapter.toJson(writer, value.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
