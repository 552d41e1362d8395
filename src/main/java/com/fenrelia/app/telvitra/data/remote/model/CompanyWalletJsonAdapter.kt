/*
 * Reads and writes `CompanyWallet` as a JSON object with keys "id" and "walletAmt". `fromJson`
 * records in `mask0` which keys it saw. If both appear, it builds through the primary constructor;
 * otherwise it uses a cached defaults constructor. `toJson` writes both keys in the same order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class CompanyWalletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyWallet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "walletAmt")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "walletAmt")

    @Volatile
    private var constructorRef: Constructor<CompanyWallet>? = null

    /**
     * Capacity 35 is 21 for "GeneratedJsonAdapter(" plus 13 for "CompanyWallet" plus 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CompanyWallet").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyWallet {
        var id: Long? = null
        var walletAmt: Double? = null
        // Bit 0 tracks "id" and bit 1 tracks "walletAmt"; starting from -1, both read as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unmatched name is left unread by `selectName`, so it is skipped together
                    // with its value.
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    walletAmt = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. For example, {"walletAmt": 3.5} leaves
        // 0xfffffffe, so bit 0 is still set and id takes its default through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return CompanyWallet(
                id = id,
                walletAmt = walletAmt
            )
        } else {
            // The types Long and Double, followed by the Int mask and `DefaultConstructorMarker`,
            // must match the defaults constructor's signature, or `getDeclaredConstructor` throws
            // `NoSuchMethodException`.
            val localConstructor: Constructor<CompanyWallet> = this.constructorRef ?:
            CompanyWallet::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                walletAmt,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null instead of writing JSON null; wrap with `nullSafe()` for that.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyWallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("walletAmt")
        nullableDoubleAdapter.toJson(writer, value_.walletAmt)
        writer.endObject()
    }
}
