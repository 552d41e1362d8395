/*
 * Maps a JSON object with keys data, status, message and code onto ProConfigDTO and back, storing
 * message under error. Unknown keys are skipped while reading. Each recognised key clears a bit in
 * mask0. The full set of keys goes straight to the constructor, and any gap sends the values plus
 * the mask to the Kotlin defaults constructor, whose reflective handle is cached in
 * constructorRef.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ProConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class ProConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProConfigDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "status", "message", "code"
    )
    /**
     * Delegates parsing and writing of the nested ProConfig value.
     */
    private val nullableProConfigAdapter: JsonAdapter<ProConfig?> =
        moshi.adapter(ProConfig::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * 34 is 21 + 12 + 1 characters.
     */
    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("ProConfigDTO").append(')').toString()

    override fun fromJson(reader: JsonReader): ProConfigDTO {
        var localData: ProConfig? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Cases 0 to 3 follow the order of names in options; -1 means a key outside that list,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    localData = nullableProConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // An empty object leaves mask0 at -1, so every field falls back to null through the
        // defaults constructor; a duplicated key just overwrites the earlier value.
        return if (mask0 == -16) {
            ProConfigDTO(localData, status, error, code)
        } else {
            val constructorRef = this.constructorRef ?: run {
                ProConfigDTO::class.java.getDeclaredConstructor(
                    ProConfig::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            }
            constructorRef.newInstance(localData, status, error, code, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<ProConfigDTO>? = null

    override fun toJson(writer: JsonWriter, dto: ProConfigDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written every time; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        nullableProConfigAdapter.toJson(writer, dto.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
