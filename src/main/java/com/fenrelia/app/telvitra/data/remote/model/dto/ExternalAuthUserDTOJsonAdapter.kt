/*
 * Converts ExternalAuthUserDTO to and from a JSON object with the keys data, status, message and
 * code. fromJson matches each key against a fixed option list, stores the value in a local
 * variable and clears one bit of a mask. The mask then picks either the plain constructor or a
 * reflective constructor that fills in defaults; that reflective constructor is looked up once and
 * cached. toJson writes the four keys back in a fixed order, taking message from the error
 * property.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalAuthUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ExternalAuthUserDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalAuthUserDTO>() {
    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "status", "message", "code")

    private val nullableExternalAuthUserAdapter: JsonAdapter<ExternalAuthUser?> =
        moshi.adapter(ExternalAuthUser::class.java, emptySet(), "data")

    /**
     * This one adapter reads and writes status, message and code alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Set after the first reflective lookup and reused; volatile so a constructor stored by one
     * thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ExternalAuthUserDTO>? = null

    override fun fromJson(reader: JsonReader): ExternalAuthUserDTO {
        var data: ExternalAuthUser? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with every bit set: bit 0 is data, bit 1 status, bit 2 message and bit 3 code. A
        // set bit means the key never appeared, while a key sent as explicit null still clears its
        // bit; a repeated key overwrites the earlier value.
        var `mask` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableExternalAuthUserAdapter.fromJson(reader)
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only data and status leaves the mask at 0xfffffffc, so bits 2 and 3
        // stay set and error and code take their declared defaults.
        return if ( `mask` == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExternalAuthUserDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ExternalAuthUserDTO> = this.constructorRef ?:
                ExternalAuthUserDTO::class.java.getDeclaredConstructor(
                    ExternalAuthUser::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Besides the four values, the call passes the mask and a null for the marker
            // parameter.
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

    override fun toJson(writer: JsonWriter, value: ExternalAuthUserDTO?) {
        if (value == null) {
            // A null DTO is refused instead of being written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Whether a null property keeps its key in the output depends on the writer's
        // serializeNulls setting.
        nullableExternalAuthUserAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of "GeneratedJsonAdapter(ExternalAuthUserDTO)", which
     * is 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ExternalAuthUserDTO").append(')')
    }
}
