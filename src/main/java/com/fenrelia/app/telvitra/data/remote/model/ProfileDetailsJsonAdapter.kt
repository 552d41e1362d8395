/*
 * Converts ProfileDetails to and from JSON with ten keys and hands the nested "profession" object
 * to the adapter Moshi provides for Profession. fromJson gathers values into locals in whatever
 * order the keys arrive, skips unknown keys and tracks the keys it sees in a ten-bit mask. A full
 * mask goes to the regular constructor; otherwise a lazily cached default-argument constructor
 * gives omitted properties their null defaults. toJson writes all ten keys in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ProfileDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDetails>() {
    /**
     * The key at index n is handled by branch n and clears bit 2^n, so this list, the branches and
     * the constructor arguments must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "code", "message", "firstName",
        "email", "mobileNumber", "userImageUriTemplate", "companyName", "profession")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This one adapter serves all eight String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Requested from Moshi rather than built here, so nested objects go through whatever adapter
     * Moshi holds for Profession.
     */
    private val nullableProfessionAdapter: JsonAdapter<Profession?> = moshi.adapter(Profession::class.java,
        emptySet(), "profession")

    @Volatile
    private var constructorRef: Constructor<ProfileDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ProfileDetails"})"

    override fun fromJson(reader: JsonReader): ProfileDetails {
        var id: Long? = null
        var status: String? = null
        var code: String? = null
        var message: String? = null
        var firstName: String? = null
        var email: String? = null
        var mobileNumber: String? = null
        var userImageUriTemplate: String? = null
        var companyName: String? = null
        var profession: Profession? = null
        // A key clears its bit even when its value is JSON null, so an explicit null counts as
        // supplied, and a duplicate key only overwrites the local.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 32.inv()
                }
                6 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 64.inv()
                }
                7 -> {
                    userImageUriTemplate = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 128.inv()
                }
                8 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 256.inv()
                }
                9 -> {
                    profession = nullableProfessionAdapter.fromJson(reader)
                    _mask0 = _mask0 and 512.inv()
                }
                -1 -> {
                    // For an unrecognized key, both its name and its value are skipped, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the mask with bits 0 to 9 cleared, which is reached only when all ten keys
        // appeared. For example, a body with only "status" and "message" leaves bits 0, 2 and 4 to
        // 9 set and takes the reflective path.
        if (_mask0 == 0xfffffc00.toInt()) {
            return ProfileDetails(
                id = id,
                status = status,
                code = code,
                message = message,
                firstName = firstName,
                email = email,
                mobileNumber = mobileNumber,
                userImageUriTemplate = userImageUriTemplate,
                companyName = companyName,
                profession = profession,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the ten properties followed by the Int mask and the
                // marker type. Adding, retyping or reordering a property means changing this
                // lookup, or it throws NoSuchMethodException.
                localConstructor = ProfileDetails::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Profession::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Each bit still set in the mask makes the constructor use that parameter's default
            // instead of the passed null; the final null is for the marker.
            return localConstructor.newInstance(
                id,
                status,
                code,
                message,
                firstName,
                email,
                mobileNumber,
                userImageUriTemplate,
                companyName,
                profession,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfileDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in the order of the options list, whether or not their values
        // are null.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("userImageUriTemplate")
        nullableStringAdapter.toJson(writer, value.userImageUriTemplate)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("profession")
        nullableProfessionAdapter.toJson(writer, value.profession)
        writer.endObject()
    }
}
