/*
 * Moshi adapter for UserProPaymentDTO, which has a single data key holding a list of
 * UserProPayment. fromJson reads the list through a parameterized List adapter and clears bit 0 of
 * a mask when the key is found. The mask then picks between the primary constructor and the cached
 * default-arguments constructor. toJson writes back only the data key.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserProPaymentDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProPaymentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi uses a UserProPayment adapter for
   * each array entry instead of reading untyped maps.
   */
  private val nullableListOfUserProPaymentAdapter: JsonAdapter<List<UserProPayment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserProPayment::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UserProPaymentDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UserProPaymentDTO"})"

  override fun fromJson(reader: JsonReader): UserProPaymentDTO {
    var data: List<UserProPayment>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfUserProPaymentAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With data present the mask is 0xfffffffe. An object without data leaves it at -1, so the
    // reflective constructor applies the default for the list.
    if (mask0 == 0xfffffffe.toInt()) {
      return UserProPaymentDTO(data)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserProPaymentDTO> = this.constructorRef ?:
          UserProPaymentDTO::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments follow the synthetic signature looked up above: the list, the mask, then null
      // for the DefaultConstructorMarker.
      return localConstructor.newInstance(data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProPaymentDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfUserProPaymentAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
