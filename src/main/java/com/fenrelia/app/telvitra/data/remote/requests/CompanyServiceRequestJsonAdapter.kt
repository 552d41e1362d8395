/*
 * Reads and writes CompanyServiceRequest as a JSON object. fromJson accepts the keys in any order,
 * skips unknown ones, and records in a bit mask which of the four fields it saw. If all four were
 * present it calls the plain constructor. If not, it calls the Kotlin defaults constructor, which
 * is looked up by reflection and then cached. toJson writes the four names in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.fenrelia.app.telvitra.data.remote.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyServiceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyServiceRequest>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson depend on this
   * order: 0 is services and 3 is range.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("services", "latLng",
      "minRange", "range")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "services")

  private val nullableLatLngAdapter: JsonAdapter<LatLng?> =
      moshi.adapter(LatLng::class.java, emptySet(), "latLng")

  /**
   * Used for both minRange and range.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "minRange")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyServiceRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompanyServiceRequest").append(')') }

  override fun fromJson(reader: JsonReader): CompanyServiceRequest {
    var services: List<Long>? = null
    var latLng: LatLng? = null
    var minRange: Long? = null
    var range: Long? = null
    // Every bit starts set, and reading a key clears its bit, from bit 0 for services to bit 3 for
    // range. With only services and range present, the mask ends as 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          services = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latLng = nullableLatLngAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          minRange = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          range = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four keys were read, so no defaults are needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return CompanyServiceRequest(
        services = services,
        latLng = latLng,
        minRange = minRange,
        range = range
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
          // A set bit in the mask tells this constructor to use that parameter's declared default
          // instead of the value passed in.
          constructorRef = CompanyServiceRequest::class.java.getDeclaredConstructor(List::class.java,
          LatLng::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(services,
          latLng,
          minRange,
          range,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, request: CompanyServiceRequest?) {
    // A null request throws rather than being written as JSON null.
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    nullableListOfLongAdapter.toJson(writer, request.services)
    writer.name("latLng")
    nullableLatLngAdapter.toJson(writer, request.latLng)
    writer.name("minRange")
    nullableLongAdapter.toJson(writer, request.minRange)
    writer.name("range")
    nullableLongAdapter.toJson(writer, request.range)
    writer.endObject()
  }
}
