/*
 * Converts PaymentForm to and from JSON under the keys amount and companyId, either of which may
 * hold null. While reading, a bitmask records which keys appeared. If both appeared, the plain
 * constructor is called. Otherwise a reflected constructor that takes the mask fills in defaults,
 * and it is looked up once and cached in a volatile field. Writing always emits both keys.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PaymentFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "companyId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "companyId")

  @Volatile
  private var constructorRef: Constructor<PaymentForm>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentForm").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentForm {
    var amount: Double? = null
    var companyId: Long? = null
    // Each set bit means the key has not been seen yet; bit 0 stands for amount and bit 1 for
    // companyId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          // Clearing the bit marks amount as supplied, even when its JSON value is null.
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has only the low two bits cleared, which means both keys were read. For example,
    // when only amount is present the mask is 0xFFFFFFFE, so the else branch runs.
    return if (mask0 == 0xFFFFFFFc.toInt()) {
      PaymentForm(
          amount = amount,
          companyId = companyId
      )
    } else {
      val localConstructorRef = constructorRef
          ?: PaymentForm::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // Kotlin's default-argument constructor uses the mask to replace the unsupplied arguments
      // with their declared defaults, and the trailing null fills the marker slot.
      localConstructorRef.newInstance(
          amount,
          companyId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PaymentForm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.companyId)
    writer.endObject()
  }
}
