/*
 * Converts between a JSON object and ProPaymentGatewayDTO with Moshi's streaming reader and
 * writer. fromJson reads only the "data" key through a delegate adapter taken from the Moshi
 * instance and skips every other key. It records in a bitmask whether "data" was seen, then builds
 * the DTO through either the plain constructor or the Kotlin default-arguments constructor, which
 * it looks up once by reflection and caches. toJson writes the single "data" key back through the
 * same delegate adapter.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ProPaymentGateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProPaymentGatewayDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProPaymentGatewayDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableProPaymentGatewayAdapter: JsonAdapter<ProPaymentGateway?> =
        moshi.adapter(ProPaymentGateway::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ProPaymentGatewayDTO>? = null

    override fun toString(): String {
        // Capacity 42 matches the output length: 21 characters for the prefix, 20 for the class
        // name and 1 for the parenthesis.
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("ProPaymentGatewayDTO")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ProPaymentGatewayDTO {
        reader.beginObject()

        // Starts with every bit set. Reading "data", even as an explicit null, clears bit 0 and
        // gives -2.
        var mask0 = -1
        var data: ProPaymentGateway? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableProPaymentGatewayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return ProPaymentGatewayDTO(
                data
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic default-args constructor
            val localConstructor: Constructor<ProPaymentGatewayDTO> = this.constructorRef ?:
            ProPaymentGatewayDTO::class.java.getDeclaredConstructor(
                ProPaymentGateway::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Here the mask is still -1, so its set bit 0 tells this constructor to use the
            // declared default for data. The final null fills the marker parameter.
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, dto: ProPaymentGatewayDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableProPaymentGatewayAdapter.toJson(writer, dto.data)
        writer.endObject()
    }
}
