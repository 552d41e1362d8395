/*
 * Serialises ServiceDTO to a JSON object and parses it back, using a List<Service> adapter for
 * data and one String adapter for status, message and code. Parsing walks the object key by key
 * and skips names outside the four known ones. It then builds the result directly when every key
 * was seen, and through a lazily cached reflective constructor otherwise.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Service
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options
        .of("data",
            "status",
            "message",
            "code")

    /**
     * Built from a parameterized List<Service> type, so the Service adapter that Moshi resolves
     * handles each element.
     */
    private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
            Service::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ServiceDTO>? = null

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("ServiceDTO").append(')')
        }

    /**
     * Returns a new ServiceDTO on each call; the reader must be positioned at the start of an
     * object, or beginObject throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ServiceDTO? {
        var data: List<Service>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (options.let { reader.selectName(it) }) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested content
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->  {
                    data = nullableListOfServiceAdapter
                        .fromJson(reader)
                    // A second occurrence of the same key replaces the earlier value, and its bit
                    // is simply cleared again.
                    mask = mask and (0x1.inv())
                }

                1 ->  {
                    status = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x2.inv())
                }

                2 ->  {
                    error = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x4.inv())
                }

                3 ->  {
                    code = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x8.inv())
                }

            }
        }
        reader.endObject()
        // Example: a response with all four keys leaves mask at 0xfffffff0 and takes this direct
        // path without reflection.
        if (mask == 0xfffffff0.toInt()) {
            return ServiceDTO(
                data = data,
                status = status,
                error = error,
                code = code,
            )
        }
        // constructorRef is read first and written only when empty, so getDeclaredConstructor runs
        // on the first incomplete payload.
        val localConstructor: Constructor<ServiceDTO> = this.constructorRef ?:
        ServiceDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).
        also { this.constructorRef = it }
        return localConstructor.newInstance(
            data,
            status,
            error,
            code,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order data, status, message, code, regardless of which fields
        // are null.
        writer.beginObject()
        writer.name("data")
        nullableListOfServiceAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
