/*
 * Parses and writes ExternalProjectDTO as a JSON object with data, status, message and code. Each
 * key found in fromJson is stored locally and clears its bit in a mask. If all four keys were
 * seen, the plain constructor runs; otherwise a cached reflective constructor receives the mask so
 * that unseen properties take their defaults. toJson emits the same four keys in a fixed order,
 * with the error property written under message.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalProject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ExternalProjectDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalProjectDTO>() {
    /**
     * Indexes 0 to 3 returned by selectName refer to this list, so reordering it would send values
     * to the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "status", "message", "code")

    private val nullableExternalProjectAdapter: JsonAdapter<ExternalProject?> =
        moshi.adapter(ExternalProject::class.java, emptySet(), "data")

    /**
     * Shared by the status, message and code keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Holds the defaults constructor once it has been found; volatile keeps the cached reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ExternalProjectDTO>? = null

    override fun fromJson(reader: JsonReader): ExternalProjectDTO {
        var data: ExternalProject? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Bits 0 to 3 track data, status, message and code; each bit stays set until its key is
        // read, even when the key's value is null.
        var `mask` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableExternalProjectAdapter.fromJson(reader)
                    `mask` = `mask` and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0xfffffffd.toInt()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0xfffffffb.toInt()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body holding only code clears bit 3 alone, leaving 0xfffffff7; that is not
        // 0xfffffff0, so the reflective path runs and data, status and error fall back to their
        // defaults.
        return if ( `mask` == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExternalProjectDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ExternalProjectDTO> = this.constructorRef ?:
                ExternalProjectDTO::class.java.getDeclaredConstructor(
                    ExternalProject::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The final two arguments are the mask and a null marker, after the four property
            // values.
            localConstructor.newInstance(
                data,
                status,
                error,
                code,
                `mask`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExternalProjectDTO?) {
        if (value == null) {
            // Null values must be handled by a wrapping adapter; this method refuses them
            // directly.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableExternalProjectAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches the 21 + 18 + 1 characters of
     * "GeneratedJsonAdapter(ExternalProjectDTO)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExternalProjectDTO").append(')')
    }
}
