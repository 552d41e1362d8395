/*
 * Serializes ExternalAuthTokenDTO to and from JSON. On reading, "data" is parsed by an
 * ExternalOtpToken adapter from the Moshi instance, and the remaining three keys use one String
 * adapter. Each recognised key clears a bit in a mask. The mask then picks either the direct
 * constructor or Kotlin's defaults constructor, which is fetched reflectively and cached. On
 * writing, the four keys are emitted in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalOtpToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalAuthTokenDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalAuthTokenDTO>() {
    /**
     * Position in this list is the index selectName reports: data 0, status 1, message 2, code 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
        "code")

    private val nullableExternalOtpTokenAdapter: JsonAdapter<ExternalOtpToken?> = moshi.adapter(ExternalOtpToken::class.java,
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Cached after the first reflective lookup; volatile makes a stored value visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<ExternalAuthTokenDTO>? = null

    /**
     * The capacity matches "GeneratedJsonAdapter(ExternalAuthTokenDTO)": 21 + 20 + 1 = 42
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExternalAuthTokenDTO").append(')') }

    override fun fromJson(reader: JsonReader): ExternalAuthTokenDTO {
        var otpToken: ExternalOtpToken? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // All bits start set; reading data, status, message or code clears bit 0, 1, 2 or 3,
        // including when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    otpToken = this.nullableExternalOtpTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    error = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // An unrecognised name is skipped along with its value, so it does not reach
                    // any field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all four keys were present is the mask 0xfffffff0, and then the plain
        // constructor is enough.
        if (mask0 == 0xfffffff0.toInt()) {
            return ExternalAuthTokenDTO(otpToken, status, error, code)
        } else {
            // Otherwise the remaining set bits tell the defaults constructor which parameters to
            // default. For example, an object with only "message" gives 0xfffffffb, so the token,
            // status and code become null.
            val localConstructor: Constructor<ExternalAuthTokenDTO> = this.constructorRef ?:
            ExternalAuthTokenDTO::class.java.getDeclaredConstructor(ExternalOtpToken::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null occupies the DefaultConstructorMarker parameter slot.
            return localConstructor.newInstance(otpToken, status, error, code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExternalAuthTokenDTO?) {
        // A null DTO is refused with IllegalArgumentException; nullSafe() makes the adapter write
        // JSON null instead.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // The property data is written under "data", and error is written under "message",
        // matching the names fromJson reads.
        writer.name("data")
        this.nullableExternalOtpTokenAdapter.toJson(writer, value_.data)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
