/*
 * Reads and writes WalletBalanceDTO as a JSON object keyed data, status, message and code. The
 * data value passes through a CompanyWallet adapter and the rest through one String adapter.
 * fromJson skips unknown keys and records in mask0 which known keys appeared. It uses the direct
 * constructor only when all four keys appeared; otherwise it uses the Kotlin defaults constructor,
 * which is reflected once and cached. toJson needs a non-null value and emits the keys in a fixed
 * order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.CompanyWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletBalanceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletBalanceDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status",
        "message", "code")

    private val nullableCompanyWalletAdapter: JsonAdapter<CompanyWallet?> =
        moshi.adapter(CompanyWallet::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Cached after the first partial object; volatile makes the cached reference visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<WalletBalanceDTO>? = null

    /**
     * 38 is 21 prefix characters, 16 for the type name and one for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WalletBalanceDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletBalanceDTO {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var Data: CompanyWallet? = null
        var Status: String? = null
        var Error: String? = null
        var Code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    Data = nullableCompanyWalletAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    Status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    Error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    Code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the reader would still be positioned
                    // on it when the loop next asks for a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 equals -1 with bits 1, 2, 4 and 8 cleared; any missing key leaves its bit set.
        if (mask0 == -16) {
            return WalletBalanceDTO(
                data = Data,
                status = Status,
                error = Error,
                code = Code
            )
        }
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<WalletBalanceDTO> = this.constructorRef
            ?: WalletBalanceDTO::class.java.getDeclaredConstructor(CompanyWallet::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace. For example, with
        // only data present the mask is -2, so status, error and code get their null defaults. The
        // trailing null fills the marker slot.
        return localConstructor.newInstance(Data, Status, Error, Code, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WalletBalanceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableCompanyWalletAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        // The error property is written under message, mirroring how fromJson reads it.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
