/*
 * Converts CompanyRequest to and from a JSON object with eight string keys. Every value is read
 * and written through a single nullable string adapter obtained from the Moshi instance passed in.
 * fromJson walks the object, sets a local for each recognised key and clears that key's bit in a
 * mask. The mask then chooses between the plain constructor and a reflectively found defaults
 * constructor, which is cached in a volatile field. toJson writes the keys back in the same order
 * as the options table.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyRequest>() {
  /**
   * Positions here are the indices that selectName returns, and they line up with the when
   * branches and mask bits 1 through 128.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "mobileNumber",
      "countryCode", "phoneNumber", "address", "city", "zipcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CompanyRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CompanyRequest").append(')') }

  override fun fromJson(reader: JsonReader): CompanyRequest {
    var name: String? = null
    var email: String? = null
    var mobileNumber: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var address: String? = null
    var city: String? = null
    var zipcode: String? = null
    // Starts at -1 with every bit set. An empty object leaves it at -1, so every field takes its
    // default, and a repeated key simply overwrites the earlier value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          zipcode = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF00 means all eight low bits were cleared, so every key was present, including any
    // given as null.
    if (mask == 0xFFFFFF00.toInt()) {
      return CompanyRequest(
        name = name,
        email = email,
        mobileNumber = mobileNumber,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        address = address,
        city = city,
        zipcode = zipcode
      )
    } else {
      // Missing keys keep their bits set, and Kotlin's defaults constructor uses those bits to
      // apply declared defaults. For example, input with only name and city clears bits 1 and 64
      // and leaves mask 0xFFFFFFBE. The constructor is looked up only while constructorRef is
      // still empty.
      val localConstructor = this.constructorRef ?:
          CompanyRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
      name,
      email,
      mobileNumber,
      countryCode,
      phoneNumber,
      address,
      city,
      zipcode,
      mask,
      null
      )
    }
  }

  /**
   * A null object throws instead of writing JSON null; wrapping the adapter with nullSafe handles
   * that case. Null fields are kept only when the writer serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value: CompanyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value.mobileNumber)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("zipcode")
    nullableStringAdapter.toJson(writer, value.zipcode)
    writer.endObject()
  }
}
