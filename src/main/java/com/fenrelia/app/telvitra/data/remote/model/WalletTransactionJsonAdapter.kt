/*
 * Reads and writes WalletTransaction as a JSON object whose ten keys match its property names.
 * Each value goes through a Moshi adapter for Long, String, Double or Date, and each of these
 * adapters is fetched once in the constructor. fromJson records in a bit mask which keys appeared
 * and uses the mask to pick a constructor, while toJson writes every key in a fixed order. The
 * only mutable state is a reflective constructor that is cached on first need and shared by all
 * calls on one adapter instance.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class WalletTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTransaction>() {
  /**
   * The order here fixes the indexes that selectName returns, so case 0 is "id" and case 9 is
   * "createdOn". Reordering this list without changing the when branches would put values into the
   * wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "requestId", "jobId",
      "title", "description", "transactionType", "paymentType", "amount", "actualLeadPrice",
      "createdOn")

  /**
   * One adapter serves all three Long properties; the name argument only labels Moshi's lookup
   * errors, and the same holds for the String and Double adapters below.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "createdOn")

  /**
   * Holds Kotlin's default-argument constructor once it is found; volatile so other threads see
   * the stored reference, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WalletTransaction>? = null

  /**
   * A capacity of 39 is exactly the length of "GeneratedJsonAdapter(WalletTransaction)": 21 + 17 +
   * 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WalletTransaction").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletTransaction {
    var id: Long? = null
    var requestId: Long? = null
    var jobId: Long? = null
    var title: String? = null
    var description: String? = null
    var transactionType: String? = null
    var paymentType: String? = null
    var amount: Double? = null
    var actualLeadPrice: Double? = null
    var createdOn: Date? = null
    // Starts with all bits set, and each key read clears its own bit, from bit 0 for id up to bit
    // 9 for createdOn, so a bit still set means that key was absent. A key sent as JSON null still
    // clears its bit, and a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          requestId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          jobId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          transactionType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          paymentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          actualLeadPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with the low ten bits cleared, meaning every key was present, so the plain
    // constructor gets all ten values. For example, JSON with only id and amount clears bits 0 and
    // 7, which gives 0xffffff7e and takes the else branch.
    if (mask0 == 0xfffffc00.toInt()) {
      return WalletTransaction(
        id = id,
        requestId = requestId,
        jobId = jobId,
        title = title,
        description = description,
        transactionType = transactionType,
        paymentType = paymentType,
        amount = amount,
        actualLeadPrice = actualLeadPrice,
        createdOn = createdOn,
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef =
            WalletTransaction::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Date::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        this.constructorRef = constructorRef
      }
      // The mask tells the constructor which parameters to replace with their declared defaults,
      // and the trailing null fills the DefaultConstructorMarker slot. Since every default is
      // null, the result matches what the plain branch would build.
      return constructorRef.newInstance(
        id,
        requestId,
        jobId,
        title,
        description,
        transactionType,
        paymentType,
        amount,
        actualLeadPrice,
        createdOn,
        mask0,
        null,
      )
    }
  }

  /**
   * Null properties are still named and passed to their adapters as null, and Moshi's writer
   * leaves such entries out unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: WalletTransaction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("requestId")
    nullableLongAdapter.toJson(writer, value_.requestId)
    writer.name("jobId")
    nullableLongAdapter.toJson(writer, value_.jobId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("transactionType")
    nullableStringAdapter.toJson(writer, value_.transactionType)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("actualLeadPrice")
    nullableDoubleAdapter.toJson(writer, value_.actualLeadPrice)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.endObject()
  }
}
