/*
 * Converts the UserRequestDTO JSON object, keyed data, status, message and code, to and from the
 * class, with message held in the error property. fromJson notes in a bit mask which keys arrived.
 * It then builds the object directly, or through a reflected defaults constructor that is looked
 * up once and kept in constructorRef. toJson writes the four keys back in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRequestDTO>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson and the bits 1, 2, 4 and 8 that
     * those branches clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status",
        "message", "code")

    private val nullableUserRequestAdapter: JsonAdapter<UserRequest?> =
        moshi.adapter(UserRequest::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile so that a constructor stored by one thread is visible to others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserRequestDTO>? = null

    /**
     * 36 is 21 characters of prefix, 14 for the type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserRequestDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): UserRequestDTO {
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        var Data: UserRequest? = null
        var Status: String? = null
        var Error: String? = null
        var Code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    Data = nullableUserRequestAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so a key sent as null counts as present,
                    // unlike a missing key.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    Status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    Error = nullableStringAdapter.fromJson(reader)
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
        // -16 is -1 with its low four bits cleared, which means all four keys were read.
        if (mask0 == -16) {
            return UserRequestDTO(
                data = Data,
                status = Status,
                error = Error,
                code = Code
            )
        }
        // Some fields were absent: let the defaults constructor fill them in.
        val localConstructor: Constructor<UserRequestDTO> = this.constructorRef
            ?: UserRequestDTO::class.java.getDeclaredConstructor(UserRequest::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // If only data and code arrived, mask0 is -1 with bits 1 and 8 cleared, which is -10. Its
        // set bits 2 and 4 tell the Kotlin defaults constructor to fill status and error from
        // their declared defaults. The final null fills the marker parameter.
        return localConstructor.newInstance(Data, Status, Error, Code, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserRequestDTO?) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe() emits
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableUserRequestAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
