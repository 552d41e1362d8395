/*
 * Converts LatLng to and from a JSON object with keys lat, lng and locationName. Both coordinates
 * share one nullable Double adapter, and the name uses a nullable String adapter. fromJson records
 * in a bit mask which keys appeared, skipping unknown keys. It then builds the object directly
 * when all three appeared, or otherwise through a cached reflective defaults constructor. toJson
 * names the keys in the same fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class LatLngJsonAdapter(moshi: Moshi) : JsonAdapter<LatLng>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "locationName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationName")

  @Volatile
  private var constructorRef: Constructor<LatLng>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("LatLng").append(')') }

  override fun fromJson(reader: JsonReader): LatLng {
    // Bits 0, 1 and 2 stand for lat, lng and locationName; each starts set and is cleared when its
    // key is read.
    var mask0 = -1
    var lat: Double? = null
    var lng: Double? = null
    var locationName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask with all three low bits cleared. Example: {"lat":1.5,"lng":2.0}
    // leaves bit 2 set, giving 0xfffffffb, so locationName is filled from its default of null.
    if (mask0 == 0xfffffff8.toInt()) {
      return LatLng(
          lat = lat,
          lng = lng,
          locationName = locationName
      )
    }
    val localConstructor = constructorRef ?: LatLng::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { constructorRef = it}
    // The trailing null is the marker argument that the defaults constructor requires.
    return localConstructor.newInstance(lat, lng, locationName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: LatLng?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.endObject()
  }
}
