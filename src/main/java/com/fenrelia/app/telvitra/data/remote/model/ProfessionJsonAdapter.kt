/*
 * Converts Profession values to and from JSON objects with the keys id, name and uname. fromJson
 * reads the keys in any order, records in a bit mask which ones appeared, and then either calls
 * the plain constructor or a cached reflective constructor that lets Profession supply defaults
 * for the missing ones. toJson writes all three keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ProfessionJsonAdapter(moshi: Moshi) : JsonAdapter<Profession>() {
    /**
     * A name's index in this list is both its branch number in fromJson and its bit in the mask,
     * so reordering it means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * The same adapter reads and writes both name and uname.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Profession>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Profession"})"

    override fun fromJson(reader: JsonReader): Profession {
        var id: Long? = null
        var name: String? = null
        var uname: String? = null
        // All bits start set, and each key that is read clears its own bit. A key sent as JSON
        // null still counts as present and overrides the default, and a repeated key only replaces
        // the earlier value.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 2 are all cleared, which means every key was seen. For
        // example, a body with only "id" leaves the mask at 0xfffffffe and goes to the else
        // branch.
        if (_mask0 == 0xfffffff8.toInt()) {
            return Profession(
                id = id,
                name = name,
                uname = uname,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Profession::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Kotlin's default-argument constructor uses the default for every parameter whose
            // mask bit is still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                uname,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Profession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value.uname)
        writer.endObject()
    }
}
