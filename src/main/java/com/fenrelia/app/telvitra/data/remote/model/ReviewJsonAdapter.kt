/*
 * Converts Review objects to and from JSON objects with four delegate adapters for Long, String,
 * Date and Float values. fromJson tracks the names it saw in a bitmask. When all seven appear, it
 * calls the Review constructor directly. Otherwise it calls the cached default-argument
 * constructor with that mask. Every Review default is null, so both paths leave missing properties
 * null. toJson writes all seven names in options order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class ReviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Review>() {
  /**
   * Index order here must match the when branches and bit positions in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "reviewedBy",
      "service", "createdOn", "value", "comment")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reviewedBy")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  /**
   * The value property is read as Float, so JSON numbers are narrowed to float precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<Review>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Review").append(')') }

  override fun fromJson(reader: JsonReader): Review {
    var id: Long? = null
    var companyId: Long? = null
    var reviewedBy: String? = null
    var service: String? = null
    var createdOn: Date? = null
    var value: Float? = null
    var comment: String? = null
    // Bit n is cleared when option n is read. For example, a review with only id and comment ends
    // at -1 & ~0x1 & ~0x40 = -66.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          reviewedBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          service = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          value = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their full values are skipped, so extra JSON properties do not fail
          // the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 7 properties were present in the JSON
    if (mask0 == -128) {
      // -128 is -1 with the low seven bits cleared, meaning every name was read.
      return Review(
          id = id,
          companyId = companyId,
          reviewedBy = reviewedBy,
          service = service,
          createdOn = createdOn,
          value = value,
          comment = comment,
      )
    } else {
      // The lookup runs only on the first partial object and is then cached. The signature is the
      // seven property types plus an Int mask and a DefaultConstructorMarker, in constructor
      // order.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Review> = this.constructorRef ?: Review::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Date::class.java, Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
      // With mask -66 from id and comment only, bits 1 to 5 stay set, so companyId through value
      // take their null defaults. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          companyId,
          reviewedBy,
          service,
          createdOn,
          value,
          comment,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null Review. Null properties go to their delegates, so whether they are written
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: Review?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      nullableLongAdapter.toJson(writer, value.id)
      writer.name("companyId")
      nullableLongAdapter.toJson(writer, value.companyId)
      writer.name("reviewedBy")
      nullableStringAdapter.toJson(writer, value.reviewedBy)
      writer.name("service")
      nullableStringAdapter.toJson(writer, value.service)
      writer.name("createdOn")
      nullableDateAdapter.toJson(writer, value.createdOn)
      writer.name("value")
      nullableFloatAdapter.toJson(writer, value.value)
      writer.name("comment")
      nullableStringAdapter.toJson(writer, value.comment)
      writer.endObject()
  }
}
