/*
 * Converts HereAddress to and from a JSON object whose only known key is label, skipping other
 * keys on read. fromJson tracks in a one-bit mask whether label appeared and falls back to the
 * cached default-arguments constructor when it did not.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated JSON adapter class for [HereAddress].
 */
class HereAddressJsonAdapter(moshi: Moshi) : JsonAdapter<HereAddress>() {

    @Volatile
    private var constructorRef: Constructor<HereAddress>? = null
    private val options = JsonReader.Options
        .of("label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    override fun fromJson(reader: JsonReader): HereAddress {
        var label: String? = null
        // Bit 0 stays set unless label is read; an explicit JSON null still clears the bit and
        // stores null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means label was present, so the plain constructor is enough; an
        // empty object {} keeps the mask at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return HereAddress(label)
        } else {
            val localConstructor = constructorRef
                ?: HereAddress::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                    .also { constructorRef = it }
            // Kotlin's default-arguments constructor takes the mask and a null marker, and the set
            // bit 0 gives label its default.
            return localConstructor.newInstance(label, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HereAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With Moshi's serializeNulls left off, a null label drops this name too, so the output is
        // {}.
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HereAddress)"
    }
}
