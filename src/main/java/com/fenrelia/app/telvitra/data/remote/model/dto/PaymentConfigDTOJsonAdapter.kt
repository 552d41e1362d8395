/*
 * Converts PaymentConfigDTO to and from JSON with Moshi. fromJson reads the object in one pass,
 * handing data to a PaymentConfig adapter and the three strings to a shared string adapter, and
 * builds a mask of which keys it saw. That mask decides between the plain constructor and the
 * cached reflective defaults constructor. toJson emits data, status, message and code in that
 * order, reading message from error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PaymentConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentConfigDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentConfigDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullablePaymentConfigAdapter: JsonAdapter<PaymentConfig?> =
      moshi.adapter(PaymentConfig::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<PaymentConfigDTO>? = null

  /**
   * Capacity 38 matches the built text exactly: 21 characters of prefix, 16 of the type name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentConfigDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentConfigDTO {
    var data: PaymentConfig? = null
    var status: String? = null
    var message: String? = null
    var code: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value wins; its mask bit is already clear, so
      // the mask does not change.
      when (reader.selectName(options)) {
        0 -> {
          data = nullablePaymentConfigAdapter.fromJson(reader)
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
          // The value of an unknown key is skipped whole, nested objects included, so extra fields
          // in the response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentConfigDTO(
          data = data,
          status = status,
          error = message,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PaymentConfigDTO> = this.constructorRef ?:
          PaymentConfigDTO::class.java.getDeclaredConstructor(
          PaymentConfig::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
      // The arguments are the four values, the mask whose set bits choose defaults, and null for
      // the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          data,
          status,
          message,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Null properties are still named here; whether the writer outputs them depends on its
    // serializeNulls setting.
    nullablePaymentConfigAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
