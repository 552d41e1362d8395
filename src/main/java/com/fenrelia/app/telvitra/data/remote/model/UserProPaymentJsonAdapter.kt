/*
 * Converts UserProPayment objects to and from JSON objects with Moshi, using four value adapters
 * built once from the given Moshi instance and shared across the ten properties. fromJson records
 * in a bit mask which properties appeared. It builds the object through the ordinary constructor
 * when all ten were read, and otherwise through a default-argument constructor that is found
 * reflectively and cached in constructorRef. toJson writes every property in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class UserProPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<UserProPayment>() {
  /**
   * The name order fixes the index selectName returns, so it must match branches 0 to 9 in
   * fromJson; proId is read and written under "companyId".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "amount",
      "companyId",
      "proJobId",
      "userRequestId",
      "createdOn",
      "serviceName",
      "paymentTransferStatus",
      "clientId",
      "referenceId")

  /**
   * Shared by the five Long properties: id, companyId, proJobId, clientId and referenceId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceName")

  @Volatile
  private var constructorRef: Constructor<UserProPayment>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserProPayment").append(')')
    }

  override fun fromJson(reader: JsonReader): UserProPayment? {
    var id: Long? = null
    var amount: Double? = null
    var proId: Long? = null
    var proJobId: Long? = null
    var userRequestId: Double? = null

    var createdOn: Date? = null
    var serviceName: String? = null
    var paymentTransferStatus: String? = null
    var clientId: Long? = null
    var referenceId: Long? = null
    // Starts with all bits set, and each property read clears its own bit, from bit 0 for id up to
    // bit 9 (0x200) for referenceId, so a bit still set means that property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          proId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          proJobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          userRequestId = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          paymentTransferStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          clientId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          referenceId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten bits cleared leaves only the upper bits: -1 and not 0x3FF equals 0xfffffc00. If the
    // JSON held only id and amount, mask0 is 0xfffffffc and the else branch runs.
    return if (mask0 == 0xfffffc00.toInt()) {
      UserProPayment(
          id = id,
          amount = amount,
          proId = proId,
          proJobId = proJobId,
          userRequestId = userRequestId,
          createdOn = createdOn,
          serviceName = serviceName,
          paymentTransferStatus = paymentTransferStatus,
          clientId = clientId,
          referenceId = referenceId
      )
    } else {
      // The parameters are the ten property types plus the Int mask and a
      // DefaultConstructorMarker, the shape Kotlin gives the constructor that fills in default
      // values.
      val localConstructor = constructorRef ?: UserProPayment::class.java.getDeclaredConstructor(
          Long::class.javaObjectType,
          Double::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Double::class.javaObjectType,
          Date::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java).also { constructorRef = it }
      // Each set bit in mask0 makes this constructor use the declared default, null, for that
      // property; the trailing null fills the marker slot.
      localConstructor.newInstance(
          id,
          amount,
          proId,
          proJobId,
          userRequestId,
          createdOn,
          serviceName,
          paymentTransferStatus,
          clientId,
          referenceId,
          mask0,
          null
      )
    }
  }

  /**
   * A null UserProPayment is rejected here; wrapping this adapter with nullSafe() writes it as
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: UserProPayment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    // proId goes out under "companyId", matching the name read in fromJson.
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.proId)
    writer.name("proJobId")
    nullableLongAdapter.toJson(writer, value.proJobId)
    writer.name("userRequestId")
    nullableDoubleAdapter.toJson(writer, value.userRequestId)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value.createdOn)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, value.serviceName)
    writer.name("paymentTransferStatus")
    nullableStringAdapter.toJson(writer, value.paymentTransferStatus)
    writer.name("clientId")
    nullableLongAdapter.toJson(writer, value.clientId)
    writer.name("referenceId")
    nullableLongAdapter.toJson(writer, value.referenceId)

    writer.endObject()
  }
}
