/*
 * Reads and writes IdName as a JSON object with keys id and name, using nullable Long and String
 * adapters from Moshi. Reading clears a mask bit for each known key and skips other keys. A
 * complete object is built directly, and a partial one is built through a cached reflective
 * constructor that fills absent fields with their defaults.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class IdNameJsonAdapter(moshi: Moshi) : JsonAdapter<IdName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<IdName>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("IdName").append(')') }

  override fun fromJson(reader: JsonReader): IdName {
    // Bit 0 tracks id and bit 1 tracks name; a cleared bit means that key was seen.
    var mask0 = -1
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. With only {"name":"A"} the mask stays 0xfffffffe, so
    // id takes its default of null through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      return IdName(
          id = id,
          name = name
      )
    }
    // Cached after the first lookup so the reflection runs once.
    val localConstructor = constructorRef ?: IdName::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { constructorRef = it}
    return localConstructor.newInstance(id, name, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: IdName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
