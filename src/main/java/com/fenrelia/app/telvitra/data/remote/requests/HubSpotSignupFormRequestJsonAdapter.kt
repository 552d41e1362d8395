/*
 * Converts HubSpotSignupFormRequest to and from JSON with Moshi, using one nullable string adapter
 * for all six properties. fromJson tracks the keys it sees in a bit mask. When all six appear it
 * calls the constructor directly; otherwise it calls a cached reflective overload that leaves the
 * missing properties at their null defaults. toJson writes the six names in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HubSpotSignupFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HubSpotSignupFormRequest>() {
    /**
     * The order here fixes both the branch number and the mask bit: "companyName" is 0 and bit 0,
     * "city" is 5 and bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyName", "service",
        "fullName", "mobileNumber", "email", "city")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyName")

    /**
     * Holds the defaults-aware constructor after the first object that lacks a key; volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<HubSpotSignupFormRequest>? = null

    /**
     * 46 equals the result's length: 21 prefix characters, 24 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HubSpotSignupFormRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): HubSpotSignupFormRequest {
        var companyName: String? = null
        var service: String? = null
        var fullName: String? = null
        var mobileNumber: String? = null
        var email: String? = null
        var city: String? = null
        // All bits start set; bit n is cleared once the key at options index n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps unknown keys from disturbing the
                    // loop.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null clears the bit like any other value, and a repeated key keeps
                    // its last value.
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    service = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // The six low bits are clear only when every key arrived, giving 0xFFFFFFC0.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            return HubSpotSignupFormRequest(
                companyName,
                service,
                fullName,
                mobileNumber,
                email,
                city
            )
        } else {
            // Overload taking the six strings, an Int mask and a marker parameter; it is looked up
            // once and then reused.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HubSpotSignupFormRequest>
                    = this.constructorRef ?:
            HubSpotSignupFormRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: only "companyName" and "city" present gives mask0 = 0xFFFFFFDE, so service,
            // fullName, mobileNumber and email keep their null defaults.
            return localConstructor.newInstance(
                companyName,
                service,
                fullName,
                mobileNumber,
                email,
                city,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HubSpotSignupFormRequest?) {
        if (value_ == null) {
            // Callers that may pass null must use nullSafe(), which writes JSON null instead of
            // throwing.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the writer; its serializeNulls setting decides
        // whether they appear.
        writer.beginObject()
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("service")
        nullableStringAdapter.toJson(writer, value_.service)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
