/*
 * Hand-written Moshi adapter that turns a four-key JSON object into WalletTransactionDTO and back.
 * fromJson walks the object key by key, matches each name against one options table and hands the
 * value to a field adapter. toJson writes the same four keys in a fixed order. The nested page
 * uses a parameterized adapter, and the three strings share one string adapter.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.WalletTransaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WalletTransactionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTransactionDTO>() {
    /**
     * The order here fixes the indexes selectName returns, so branches 0 to 3 in fromJson must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message",
            "code")

    /**
     * Built from a parameterized type so the WalletTransaction argument of PageMetaData reaches
     * Moshi instead of being lost to erasure.
     */
    private val nullablePageMetaDataOfWalletTransactionAdapter: JsonAdapter<PageMetaData<WalletTransaction>?> =
            moshi.adapter(Types.newParameterizedType(PageMetaData::class.java, WalletTransaction::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WalletTransactionDTO").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WalletTransactionDTO {
        var data: PageMetaData<WalletTransaction>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> data = nullablePageMetaDataOfWalletTransactionAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so {"extra":1,"code":"A"}
                    // yields code A and nulls elsewhere.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletTransactionDTO(
            data = data,
            status = status,
            error = error,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, dto: WalletTransactionDTO?) {
        // A null DTO fails here instead of being written as JSON null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePageMetaDataOfWalletTransactionAdapter.toJson(writer, dto.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)
        // The error property is written under message, matching how fromJson reads it.
        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
