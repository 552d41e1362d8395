/*
 * Maps PaymentDTO to and from JSON using Moshi. Parsing reads data through a Payment adapter and
 * status, message and code through one string adapter, clearing one mask bit for each key found.
 * Serialisation writes the four keys back in fixed order, taking message from the error property.
 * The mask decides which constructor builds the parsed result.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
      "code")

  private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java,
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * This is set on the first use of the defaults path and reused afterwards, so
   * getDeclaredConstructor runs once per adapter unless two threads reach it at the same time.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentDTO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PaymentDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentDTO {
    var data: Payment? = null
    var status: String? = null
    var message: String? = null
    var code: String? = null
    // A value of -1 means every parameter still wants its default; data, status, message and code
    // clear their bits with 0xfffffffe, 0xfffffffd, 0xfffffffb and 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullablePaymentAdapter.fromJson(reader)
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
    // For example, an object with only data gives 0xfffffffe rather than 0xfffffff0, so the
    // reflective path fills status, error and code with their null defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentDTO(
          data = data,
          status = status,
          error = message,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PaymentDTO> = this.constructorRef ?:
          PaymentDTO::class.java.getDeclaredConstructor(Payment::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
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

  override fun toJson(writer: JsonWriter, value_: PaymentDTO?) {
    // Writing a null DTO is refused rather than emitting JSON null; a nullSafe() wrapper is needed
    // for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePaymentAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
