/*
 * Converts JSON objects to and from CompaniesDTO. fromJson accepts keys in any order, hands "data"
 * to a List<Company> adapter and the three string keys to one shared String adapter, and clears
 * one mask bit per key it sees. That mask decides between the plain constructor and Kotlin's
 * defaults constructor, which is looked up by reflection and cached. toJson writes the four keys
 * back in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompaniesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompaniesDTO>() {
    /**
     * The order of these names fixes the indices that selectName returns: data 0, status 1,
     * message 2, code 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
        "code")

    private val nullableListOfCompanyAdapter: JsonAdapter<List<Company>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Company::class.java), emptySet(),
        "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Filled on the first object that lacks a key; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CompaniesDTO>? = null

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(CompaniesDTO)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CompaniesDTO").append(')') }

    override fun fromJson(reader: JsonReader): CompaniesDTO {
        var data: List<Company>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with all bits set, and each key found clears its own bit (data bit 0 through code
        // bit 3). A key whose value is JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.nullableListOfCompanyAdapter.fromJson(reader)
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when the low four bits are all cleared was every key present, so the primary
        // constructor can be called directly.
        if (mask0 == 0xfffffff0.toInt()) {
            return CompaniesDTO(data, status, error, code)
        } else {
            // Set bits mark parameters to default. For example, if only "status" was seen the mask
            // is 0xfffffffd, so data, error and code take their null defaults.
            val localConstructor: Constructor<CompaniesDTO> = this.constructorRef ?:
            CompaniesDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(data, status, error, code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompaniesDTO?) {
        // A null value throws IllegalArgumentException; wrapping the adapter with nullSafe()
        // writes JSON null instead.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        this.nullableListOfCompanyAdapter.toJson(writer, value_.data)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
