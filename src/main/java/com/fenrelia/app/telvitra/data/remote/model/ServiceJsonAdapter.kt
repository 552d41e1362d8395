/*
 * Converts Service values to and from JSON objects with "id" and "name" keys using Moshi. fromJson
 * reads keys in any order, skips unknown ones, and records in a bit mask which properties it saw.
 * That mask decides between the plain constructor and a cached reflective constructor that fills
 * in Service's defaults. toJson writes both keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    /**
     * selectName returns the position of a key in this list, so "id" maps to 0 and "name" to 1,
     * and reordering the list without reordering the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Both adapters accept JSON null, so an explicit null in the input is stored as null rather
     * than skipped.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Service>? = null

    override fun fromJson(reader: JsonReader): Service {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        // A cleared bit marks a property read from the JSON; a set bit makes the constructor use its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and their value consumed so the reader is
                    // left on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that appears twice is read twice and the later value wins.
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is every bit set except the low two, meaning both id and name were present, so no
        // default is needed; if only "id" appeared, mask is -2 and the reflective path runs
        // instead.
        if (mask == -4) {
            return Service(
                id = id,
                name = name,
            )
        }

        val cached = constructorRef
        // The lookup names the property types followed by an Int mask and
        // DefaultConstructorMarker, the extra parameters Kotlin adds to a constructor that has
        // default arguments.
        val constructor = cached ?: Service::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }

        // The marker argument is passed as null, and the constructor substitutes a default for
        // each property whose bit is still set.
        return constructor.newInstance(id, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Service?) {
        // A null Service is rejected here, so callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null properties are handed to the nullable adapters, so whether they appear as null or
        // are dropped depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Service)"
}
