/*
 * Converts ExternalOtpVerificationRequest to and from JSON, using the short wire keys "t" and "v"
 * for registrationToken and otp, plus "companyId". fromJson reads keys in any order into nullable
 * locals and builds the object only after the whole JSON object is consumed. toJson always writes
 * all three keys in a fixed order. The string and long adapters are resolved once, from the Moshi
 * instance given to the constructor.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExternalOtpVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalOtpVerificationRequest>() {
    /**
     * The index of each name here picks the branch in fromJson: 0 is "t", 1 is "v" and 2 is
     * "companyId"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "v", "companyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "registrationToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "companyId")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ExternalOtpVerificationRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ExternalOtpVerificationRequest {
        var registrationToken: String? = null
        var otp: String? = null
        var companyId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and the error names both the property and
                // its JSON key.
                0 -> registrationToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registrationToken", "t", reader)
                1 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "v",
                        reader)
                2 -> companyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
                        "companyId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed, because skipping only the name would leave its value
                    // to be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown; for
        // example, {"t":"a","v":"1"} fails on companyId. If a key repeats, the later value wins.
        return ExternalOtpVerificationRequest(
            registrationToken = registrationToken
                ?: throw Util.missingProperty("registrationToken", "t", reader),
            otp = otp ?: throw Util.missingProperty("otp", "v", reader),
            companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalOtpVerificationRequest?) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value_.registrationToken)
        writer.name("v")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("companyId")
        longAdapter.toJson(writer, value_.companyId)
        writer.endObject()
    }
}
