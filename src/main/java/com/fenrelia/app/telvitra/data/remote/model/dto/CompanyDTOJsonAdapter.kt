/*
 * Reads and writes CompanyDTO as a JSON object. While parsing, "data" goes through a Company
 * adapter obtained from Moshi, and status, message and code share one String adapter. A bitmask
 * tracks which of the four keys arrived. A complete object uses the ordinary constructor; a
 * partial one goes through Kotlin's synthetic defaults constructor, found once by reflection.
 * Writing emits the same four names in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyDTO>() {
    /**
     * selectName maps each name to its position here (data 0, status 1, message 2, code 3), and
     * the when branches below rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
        "code")

    private val nullableCompanyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java,
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CompanyDTO>? = null

    /**
     * 32 is exactly the length of "GeneratedJsonAdapter(CompanyDTO)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CompanyDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompanyDTO {
        var data: Company? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Every bit starts set; a key clears bit 0, 1, 2 or 3 even if it repeats or holds null,
        // and on a repeat the last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.nullableCompanyAdapter.fromJson(reader)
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
                    reader.skipName()
                    // Keys outside the four known names are consumed, name and value, and then
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffff0 means all four keys appeared, so there are no defaults to apply.
        if (mask0 == 0xfffffff0.toInt()) {
            return CompanyDTO(data, status, error, code)
        } else {
            // The mask goes to Kotlin's defaults constructor, where each still-set bit selects a
            // parameter's default. For example, an object with only "data" leaves 0xfffffffe, so
            // status, error and code fall back to null.
            val localConstructor: Constructor<CompanyDTO> = this.constructorRef ?:
            CompanyDTO::class.java.getDeclaredConstructor(Company::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(data, status, error, code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyDTO?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // All four names are written every time; whether null values are emitted depends on the
        // writer's serializeNulls setting.
        writer.name("data")
        this.nullableCompanyAdapter.toJson(writer, value_.data)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
