/*
 * Converts a JSON page object to PageMetaData<T> and back, where the element type T is supplied at
 * construction. fromJson matches each key against a fixed name table and passes the value to that
 * field's adapter. It also clears one mask bit for every key it meets. If all five keys appear it
 * calls the constructor directly; otherwise it uses a reflectively found constructor, so fields
 * missing from the JSON get defaults. toJson always writes all five keys in a fixed order through
 * the same field adapters.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageMetaDataJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<PageMetaData<T>>() {
    init {
        // types must hold exactly one entry, the type argument for T, because types[0] is used to
        // build the list adapter below.
        require(types.size == 1){"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
    }

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "size", "totalElements", "totalPages", "number"
    )

    /**
     * Builds the adapter for a List whose element type is types[0].
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, types[0]
            ), emptySet(), "content"
        )

    /**
     * This one adapter is shared by size, totalPages and number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "totalElements")

    /**
     * Caches the defaulting constructor after its first lookup. It is volatile so a lookup made on
     * one thread is visible to others; if threads race, the lookup just runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<PageMetaData<T>>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PageMetaData").append(')')
    }

    override fun fromJson(reader: JsonReader): PageMetaData<T> {
        var content: List<T>? = null
        var size: Int? = null
        var totalElements: Long? = null
        var totalPages: Int? = null
        var number: Int? = null
        // Bits 0 to 4 stand for content, size, totalElements, totalPages and number. A bit is
        // cleared once its key is read, even if the value is JSON null, so an explicit null is
        // passed on and not replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    content = nullableListOfTNullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    size = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    totalElements = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all five keys clears exactly the low five bits. For example, JSON with only
        // content and size leaves 0xfffffffc, so the else branch runs with bits 2, 3 and 4 still
        // set for totalElements, totalPages and number.
        return if (mask == 0xffffffe0.toInt()) {
            PageMetaData(
                content = content,
                size = size,
                totalElements = totalElements,
                totalPages = totalPages,
                number = number,
            )
        } else {
            // The constructor's extra Int parameter receives the mask and its marker parameter
            // receives null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: (PageMetaData::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PageMetaData<T>>).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                content, size, totalElements, totalPages, number, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter, value_: PageMetaData<T>?,
    ) {
        // A null page is rejected; callers must wrap this adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableListOfTNullableAnyAdapter.toJson(writer, value_.content)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("totalElements")
        nullableLongAdapter.toJson(writer, value_.totalElements)
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
