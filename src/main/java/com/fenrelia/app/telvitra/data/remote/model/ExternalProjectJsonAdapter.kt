/*
 * Reads and writes ExternalProject as a JSON object with the keys externalProjectId and
 * externalAuthKey, using one shared nullable-string adapter for both values. fromJson records in a
 * bitmask which keys appeared, then either calls the two-argument constructor or uses a cached,
 * reflectively found constructor that lets Kotlin fill in defaults for the keys that were missing.
 * toJson rejects a null value and writes the two names in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated JSON adapter class for [ExternalProject].
 */
class ExternalProjectJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalProject>() {

    @Volatile
    private var constructorRef: Constructor<ExternalProject>? = null
    private val options = JsonReader.Options
        .of("externalProjectId", "externalAuthKey")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "externalProjectId"
    )

    override fun fromJson(reader: JsonReader): ExternalProject {
        var externalProjectId: String? = null
        var externalAuthKey: String? = null
        // All bits start set, and reading a key clears its bit (bit 0 for the id, bit 1 for the
        // key); a bit still set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown name without consuming it, hence skipName
            // before skipValue; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    externalProjectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    externalAuthKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys leaves 0xfffffffc. If only the id is present, the mask is 0xfffffffe,
        // so the constructor path runs and bit 1 makes the auth key default to null.
        if (mask0 == 0xfffffffc.toInt()) {
            return ExternalProject(externalProjectId, externalAuthKey)
        } else {
            // The cache is volatile but unsynchronized, so a race can at most repeat the lookup.
            val localConstructor = constructorRef
                ?: ExternalProject::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                externalProjectId,
                externalAuthKey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExternalProject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalProjectId")
        nullableStringAdapter.toJson(writer, value.externalProjectId)
        writer.name("externalAuthKey")
        nullableStringAdapter.toJson(writer, value.externalAuthKey)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExternalProject)"
    }
}
