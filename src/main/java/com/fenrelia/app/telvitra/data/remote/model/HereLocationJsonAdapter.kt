/*
 * Converts HereLocation objects to and from JSON objects with keys id, title, pincode, distance,
 * resultType, address and position. Each value is handed to a nullable adapter obtained from the
 * Moshi instance passed in. Reading walks the object key by key, stores each value in a local and
 * clears one mask bit per known key, while unknown keys are skipped. If every key appeared, the
 * constructor is called directly; otherwise the mask goes to a cached reflective constructor so
 * that absent properties take their declared defaults. Writing names all seven keys in a fixed
 * order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * public data class HereLocation(
 *   public var id: String? = null,
 *   public var title: String? = null,
 *   public var pincode: String? = null,
 *   public var distance: Long? = null,
 *   public var resultType: String? = null,
 *   public var address: HereAddress? = null,
 *   public var position: HereAddressPosition? = null
 * )
 * ```
 */
public class HereLocationJsonAdapter(moshi: Moshi) : JsonAdapter<HereLocation>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 is id through 6 is position, matching
   * the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "pincode", "distance", "resultType",
      "address",
      "position")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "distance")

  private val nullableHereAddressAdapter: JsonAdapter<HereAddress?> =
      moshi.adapter(HereAddress::class.java, emptySet(), "address")

  private val nullableHereAddressPositionAdapter: JsonAdapter<HereAddressPosition?> =
      moshi.adapter(HereAddressPosition::class.java, emptySet(), "position")

  @Volatile
  private var constructorRef: Constructor<HereLocation>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HereLocation").append(')') }

  override fun fromJson(reader: JsonReader): HereLocation {
    // All bits start set, and bit n is cleared when the key at index n of options is read, even if
    // its value is JSON null, so a bit still set means that key was absent.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var pincode: String? = null
    var distance: Long? = null
    var resultType: String? = null
    var address: HereAddress? = null
    var position: HereAddressPosition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pincode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          distance = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          resultType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          address = nullableHereAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          position = nullableHereAddressPositionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits cleared, meaning all seven keys were present. Example:
    // {"title":"X","distance":5} clears only bits 1 and 3, leaving 0xfffffff5, so reading falls
    // through to the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return HereLocation(
          id = id,
          title = title,
          pincode = pincode,
          distance = distance,
          resultType = resultType,
          address = address,
          position = position
      )
    }
    // Kotlin's defaults constructor takes the seven values, then the mask, then a marker; each set
    // mask bit makes it use that parameter's default instead of the passed null.
    val localConstructor = constructorRef ?: HereLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Long::class.javaObjectType, String::class.java, HereAddress::class.java, HereAddressPosition::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        constructorRef = it}
    return localConstructor.newInstance(id, title, pincode, distance, resultType, address,
        position, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: HereLocation?) {
    // A null value cannot be written by this adapter; callers that need null support wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("pincode")
    nullableStringAdapter.toJson(writer, value_.pincode)
    writer.name("distance")
    nullableLongAdapter.toJson(writer, value_.distance)
    writer.name("resultType")
    nullableStringAdapter.toJson(writer, value_.resultType)
    writer.name("address")
    nullableHereAddressAdapter.toJson(writer, value_.address)
    writer.name("position")
    nullableHereAddressPositionAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
