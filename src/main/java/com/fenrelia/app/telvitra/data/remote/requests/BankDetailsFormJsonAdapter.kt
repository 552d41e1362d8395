/*
 * Converts BankDetailsForm objects to and from eight-key JSON objects with Moshi. fromJson matches
 * keys against one options table, passes each value to a long or string delegate adapter, and
 * records in a bitmask which keys it saw. toJson writes every property back in the same key order.
 * The delegate adapters are built once from the Moshi instance passed in, and the reflective
 * constructor that fromJson needs for partial input is cached between calls.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankDetailsFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankDetailsForm>() {
  /**
   * Key order matters: selectName returns the position in this list, and each position selects one
   * branch and one mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "proId", "paymentGateway",
      "accountHolderName", "bankAccountNumber", "ifscCode", "gatewayAccountId", "status")

  /**
   * The boxed Long type lets a JSON null reach id and proId as null rather than being read as a
   * primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentGateway")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile so a value stored
   * by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<BankDetailsForm>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BankDetailsForm").append(')') }

  override fun fromJson(reader: JsonReader): BankDetailsForm {
    var id: Long? = null
    var proId: Long? = null
    var paymentGateway: String? = null
    var accountHolderName: String? = null
    var bankAccountNumber: String? = null
    var ifscCode: String? = null
    var gatewayAccountId: String? = null
    var status: String? = null
    // Starts with all bits set, and each key read clears its own bit, so a bit still set means
    // that parameter was absent. A key given as JSON null still clears its bit, so null replaces
    // the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          proId = nullableLongAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          paymentGateway = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          accountHolderName = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          bankAccountNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          ifscCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          gatewayAccountId = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all eight low bits are cleared, meaning every key appeared; the plain
    // constructor is then enough.
    if (mask == 0xFFFFFF00.toInt()) {
      return BankDetailsForm(
        id = id,
        proId = proId,
        paymentGateway = paymentGateway,
        accountHolderName = accountHolderName,
        bankAccountNumber = bankAccountNumber,
        ifscCode = ifscCode,
        gatewayAccountId = gatewayAccountId,
        status = status
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the eight values, then the mask and a
      // marker, and fills each parameter whose bit is still set with its declared default. For
      // example, input with only id and status gives mask 0xFFFFFF7E, so the other six take
      // defaults.
      val localConstructor = this.constructorRef ?:
          BankDetailsForm::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
      id,
      proId,
      paymentGateway,
      accountHolderName,
      bankAccountNumber,
      ifscCode,
      gatewayAccountId,
      status,
      mask,
      null
      )
    }
  }

  /**
   * Writes all eight keys in options order; a null property appears as JSON null only when the
   * writer serializes nulls, and otherwise Moshi drops the name.
   */
  override fun toJson(writer: JsonWriter, value: BankDetailsForm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("proId")
    nullableLongAdapter.toJson(writer, value.proId)
    writer.name("paymentGateway")
    nullableStringAdapter.toJson(writer, value.paymentGateway)
    writer.name("accountHolderName")
    nullableStringAdapter.toJson(writer, value.accountHolderName)
    writer.name("bankAccountNumber")
    nullableStringAdapter.toJson(writer, value.bankAccountNumber)
    writer.name("ifscCode")
    nullableStringAdapter.toJson(writer, value.ifscCode)
    writer.name("gatewayAccountId")
    nullableStringAdapter.toJson(writer, value.gatewayAccountId)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
