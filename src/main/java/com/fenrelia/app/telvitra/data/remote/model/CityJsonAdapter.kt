/*
 * Converts City to and from JSON objects keyed by the same seven names. Keys are matched by
 * position in an options table, and each value is handed to a nullable Long, String or Double
 * adapter obtained from the supplied Moshi. fromJson records which keys appeared in a bitmask.
 * When every key appeared, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * synthetic default-arguments constructor through reflection, so absent keys get their declared
 * default of null. toJson writes all seven keys, including null values.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<City>() {
    /**
     * The index in this list is what selectName returns, so it must match the when branches in
     * fromJson: 0 for id through 6 for maxLatitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uname",
            "minLongitude", "minLatitude", "maxLongitude", "maxLatitude")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "minLongitude")

    @Volatile
    private var constructorRef: Constructor<City>? = null

    override fun fromJson(reader: JsonReader): City {
        var id: Long? = null
        var name: String? = null
        var uname: String? = null
        var minLongitude: Double? = null
        var minLatitude: Double? = null
        var maxLongitude: Double? = null
        var maxLatitude: Double? = null
        // Starts with all bits set, and reading key i clears bit i (1, 2, 4 … 64). A bit left set
        // tells the default constructor to use that parameter's default. For example, JSON with
        // only id and name gives -1 and not 3 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    uname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    minLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    minLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    maxLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    maxLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the loop can
                    // continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all seven keys were present, even if
        // some held JSON null.
        return if (mask0 == -128) {
            City(id, name, uname, minLongitude, minLatitude, maxLongitude, maxLatitude)
        } else {
            // The signature is the seven parameter types plus an int mask and a
            // DefaultConstructorMarker, which is the shape Kotlin gives constructors with default
            // arguments. The marker argument is passed as null.
            val constructorRef = this.constructorRef ?:
                    City::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, String::class.java, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            constructorRef.newInstance(id, name, uname, minLongitude, minLatitude,
                    maxLongitude, maxLatitude, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: City?) {
        // A null City is rejected here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uname")
        nullableStringAdapter.toJson(writer, value.uname)
        writer.name("minLongitude")
        nullableDoubleAdapter.toJson(writer, value.minLongitude)
        writer.name("minLatitude")
        nullableDoubleAdapter.toJson(writer, value.minLatitude)
        writer.name("maxLongitude")
        nullableDoubleAdapter.toJson(writer, value.maxLongitude)
        writer.name("maxLatitude")
        nullableDoubleAdapter.toJson(writer, value.maxLatitude)
        writer.endObject()
    }

    /**
     * A capacity of 26 fits the 26-character result "GeneratedJsonAdapter(City)".
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("City").append(')')
        }
}
