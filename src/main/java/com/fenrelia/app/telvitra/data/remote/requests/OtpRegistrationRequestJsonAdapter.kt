/*
 * Converts OtpRegistrationRequest to and from JSON with Moshi. The one property is a non-null
 * string with no default, so there is no mask or cached constructor. Reading fails on a missing
 * key or an explicit null.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

    /**
     * Non-nullable adapter; a JSON null yields null here, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OtpRegistrationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OtpRegistrationRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails immediately with the property and JSON names, and a
                // repeated key keeps its last value.
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phoneNumber", "phoneNumber", reader)
            }
        }
        reader.endObject()
        // A missing key leaves phoneNumber null, which fails here with the reader's path.
        return OtpRegistrationRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtpRegistrationRequest?) {
        // Wrap with nullSafe() to write a null request as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
