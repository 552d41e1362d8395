/*
 * Converts UserRequestRestDTO to and from a JSON object keyed data, status, message and code, with
 * message held in error. The data value goes through an adapter for PageMetaData parameterized by
 * UserRequest, and the three strings share one String adapter. fromJson tracks the keys it finds
 * in a bit mask before choosing a constructor. Every default in UserRequestRestDTO is null, so
 * both construction paths yield the same field values.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRequestRestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestRestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status",
        "message", "code")

    /**
     * Building the parameterized type lets the nested adapter know the UserRequest element type,
     * which the raw PageMetaData class alone would not carry.
     */
    private val nullablePageMetaDataOfUserRequestAdapter:
            JsonAdapter<PageMetaData<UserRequest>?> =
        moshi.adapter(Types.newParameterizedType(PageMetaData::class.java,
        UserRequest::class.java),  emptySet(), "data")

    /**
     * One instance serves status, message and code alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Filled on the first partial read; volatile makes the stored reference visible to every
     * thread.
     */
    @Volatile
    private var constructorRef: Constructor<UserRequestRestDTO>? = null

    /**
     * 40 is 21 prefix characters, 18 for the type name and one for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserRequestRestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): UserRequestRestDTO {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var Data: PageMetaData<UserRequest>? = null
        var Status: String? = null
        var Error: String? = null
        var Code: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    Data = nullablePageMetaDataOfUserRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    Status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    Error = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 marks message as present even when its value is null.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    Code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means that bits 1, 2, 4 and 8 are all cleared.
        if (mask0 == -16) {
            return UserRequestRestDTO(
                data = Data,
                status = Status,
                error = Error,
                code = Code
            )
        }
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<UserRequestRestDTO> = this.constructorRef
            ?: UserRequestRestDTO::class.java.getDeclaredConstructor(PageMetaData::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: a body with only status gives -1 with bit 2 cleared, which is -3. Bits 1, 4 and
        // 8 stay set, so data, error and code take their null defaults. The lookup above names the
        // raw PageMetaData class because generics are erased at runtime.
        return localConstructor.newInstance(Data, Status, Error, Code, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestRestDTO?) {
        // A null value throws; wrap the adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePageMetaDataOfUserRequestAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
