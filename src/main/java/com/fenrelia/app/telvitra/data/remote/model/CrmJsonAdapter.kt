/*
 * Reads and writes `Crm` as a JSON object with keys "crmId" and "crmAuthKey", using one nullable
 * String adapter for both. A missing key leaves its bit set in `mask0`, which routes construction
 * through a cached defaults constructor. When both keys appear, the primary constructor is used.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class CrmJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Crm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("crmId", "crmAuthKey")

    /**
     * Obtained under the "crmId" name but used for crmAuthKey as well.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "crmId")

    @Volatile
    private var constructorRef: Constructor<Crm>? = null

    /**
     * Capacity 25 is 21 for "GeneratedJsonAdapter(" plus 3 for "Crm" plus 1 for ")".
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Crm").append(')')
    }

    override fun fromJson(reader: JsonReader): Crm {
        var crmId: String? = null
        var crmAuthKey: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // `selectName` leaves an unmatched name unread, so the name and its value are
                    // both skipped.
                    reader.skipValue()
                }

                0 -> {
                    crmId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    crmAuthKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

            }
        }
        reader.endObject()
        // For example, JSON with only "crmId" leaves 0xfffffffe, which fails this test, so the
        // defaults constructor supplies crmAuthKey.
        if (mask0 == 0xfffffffc.toInt()) {
            return Crm(
                crmId = crmId,
                crmAuthKey = crmAuthKey
            )
        } else {
            val localConstructor: Constructor<Crm> = this.constructorRef ?:
            Crm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // `mask0` tells the constructor which argument to ignore; the trailing null fills the
            // `DefaultConstructorMarker` slot.
            return localConstructor.newInstance(
                crmId,
                crmAuthKey,
                mask0,
                null
            )
        }
    }

    /**
     * A null input throws; callers that need JSON null must wrap this adapter with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: Crm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crmId")
        nullableStringAdapter.toJson(writer, value_.crmId)
        writer.name("crmAuthKey")
        nullableStringAdapter.toJson(writer, value_.crmAuthKey)
        writer.endObject()
    }
}
