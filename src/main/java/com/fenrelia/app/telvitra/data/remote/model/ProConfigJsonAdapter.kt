/*
 * Converts ProConfig to and from JSON objects with the keys proId, crmKey and crmValue, handing
 * each value to an adapter obtained from the given Moshi. fromJson records in a bitmask which keys
 * appeared. It then builds the object through the plain constructor, or through a cached
 * reflective constructor that fills in defaults when a key is missing. toJson writes all three
 * keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProConfig>() {
    /**
     * A key's position in this list is the branch number handled in fromJson and decides which bit
     * that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("proId", "crmKey", "crmValue")

    /**
     * Cached after the first lookup; concurrent first calls may both perform the lookup, which
     * only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ProConfig>? = null

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "proId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "crmKey"
    )

    private val nullableCrmAdapter: JsonAdapter<Crm?> = moshi.adapter(
        Crm::class.java, emptySet(),
        "crmValue"
    )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ProConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): ProConfig {
        var proId: Long? = null
        var crmKey: String? = null
        var crmValue: Crm? = null
        // Starts with all bits set, and each key read clears its bit (1 proId, 2 crmKey, 4
        // crmValue). An explicit JSON null therefore still counts as present, and a repeated key
        // just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    proId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    crmKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    crmValue = nullableCrmAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -8 means the low three bits are cleared, so all keys were seen. With only proId and
        // crmKey the mask is -4, bit 4 stays set, and the reflective path makes Kotlin use
        // crmValue's default.
        if (mask0 == -8) {
            return ProConfig(
                proId = proId,
                crmKey = crmKey,
                crmValue = crmValue
            )
        } else {
            val localConstructor = this.constructorRef ?:
            ProConfig::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Crm::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                proId,
                crmKey,
                crmValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("proId")
        nullableLongAdapter.toJson(writer, value_.proId)
        writer.name("crmKey")
        nullableStringAdapter.toJson(writer, value_.crmKey)
        writer.name("crmValue")
        nullableCrmAdapter.toJson(writer, value_.crmValue)
        writer.endObject()
    }
}
