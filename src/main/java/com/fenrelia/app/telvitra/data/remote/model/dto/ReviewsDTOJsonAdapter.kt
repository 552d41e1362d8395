/*
 * Maps ReviewsDTO to and from a JSON object with the keys data, status, message and code. fromJson
 * reads each known key through either the PageMetaData<Review> adapter or the String adapter, both
 * fetched from Moshi at construction. It skips unknown keys and tracks seen keys in a mask. toJson
 * emits all four keys in the same order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.Review
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsDTO>() {
    /**
     * Each name's position is the index selectName returns and the when branch it lands in, so
     * reordering it would send values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
        .of("data",
            "status",
            "message",
            "code")

    private val nullablePageMetaDataOfReviewAdapter: JsonAdapter<PageMetaData<Review>?> =
        moshi.adapter(
            Types.newParameterizedType(PageMetaData::class.java,
            Review::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ReviewsDTO>? = null

    /**
     * Capacity 32 is the exact length of the resulting text.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("ReviewsDTO").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ReviewsDTO? {
        var data: PageMetaData<Review>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // -1 has all 32 bits set; clearing bit 0x1, 0x2, 0x4 or 0x8 marks data, status, message or
        // code as read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (options.let { reader.selectName(it) }) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->  {
                    data = nullablePageMetaDataOfReviewAdapter
                        .fromJson(reader)
                    mask = mask and (0x1.inv())
                }

                1 ->  {
                    status = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x2.inv())
                }

                2 ->  {
                    error = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x4.inv())
                }

                3 ->  {
                    code = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x8.inv())
                }

            }
        }
        reader.endObject()
        // Seeing all four keys leaves exactly 0xfffffff0. If only message arrived, mask is
        // 0xfffffffb, with the data, status and code bits still set.
        if (mask == 0xfffffff0.toInt()) {
            return ReviewsDTO(
                data = data,
                status = status,
                error = error,
                code = code,
            )
        }
        val localConstructor: Constructor<ReviewsDTO> = this.constructorRef ?:
        ReviewsDTO::class.java.getDeclaredConstructor(PageMetaData::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).
        also { this.constructorRef = it }
        // Passes mask so the Kotlin default-argument constructor substitutes the declared default
        // for each parameter whose bit is set; the final null fills the marker slot.
        return localConstructor.newInstance(
            data,
            status,
            error,
            code,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the delegate adapters too, and the writer's serializeNulls
        // setting decides whether they appear in the output.
        writer.beginObject()
        writer.name("data")
        nullablePageMetaDataOfReviewAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
