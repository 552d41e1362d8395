/*
 * Converts User values to and from JSON objects with eight keys, one per User property. fromJson
 * reads keys in any order, skips unknown ones, gathers values in locals and clears one mask bit
 * for each key it sees. When all eight were seen it calls the User constructor directly; otherwise
 * it calls a cached reflective constructor that applies User's defaults to the missing ones.
 * toJson writes all eight keys in declaration order. The key list, the when branches, the mask
 * bits and the reflective parameter list share one order and must change together.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * selectName returns the index into this list, so "id" is 0 and "mobileValidated" is 7, and
     * each index matches a branch below and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "fullName",
        "firstName",
        "email",
        "mobileNumber",
        "countryCode",
        "emailValidated",
        "mobileValidated",
    )

    /**
     * One adapter per value type is shared by every property of that type; for example,
     * nullableStringAdapter reads fullName, firstName and email even though it was requested with
     * the name "fullName".
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, emptySet(), "fullName")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailValidated")

    /**
     * Caches the defaults-aware constructor so the reflective lookup happens once per adapter, and
     * a race on the first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        var id: Long? = null
        var fullName: String? = null
        var firstName: String? = null
        var email: String? = null
        var mobileNumber: Long? = null
        var countryCode: Long? = null
        // Starts as null rather than false; when the key is missing, the false default comes from
        // the constructor through the mask, not from this local.
        var emailValidated: Boolean? = null
        var mobileValidated: Boolean? = null
        // A cleared bit marks a property read from the JSON; a set bit makes the constructor use its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    countryCode = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // An explicit JSON null still clears bit 0x40, so emailValidated ends up null
                    // instead of the default false.
                    emailValidated = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    mobileValidated = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // -256 is ~0xFF, the value left when all eight low bits are cleared; for example, JSON
        // with every key except countryCode leaves bit 0x20 set, so mask is -224 and the
        // reflective path gives countryCode its default null.
        if (mask == -256) {
            return User(
                id = id,
                fullName = fullName,
                firstName = firstName,
                email = email,
                mobileNumber = mobileNumber,
                countryCode = countryCode,
                emailValidated = emailValidated,
                mobileValidated = mobileValidated,
            )
        }

        val cached = constructorRef
        // Parameter types follow User's property order, then come the Int mask and the
        // DefaultConstructorMarker that Kotlin appends to a constructor with default arguments;
        // any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor = cached ?: User::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }

        // Arguments must follow the same order as the lookup types; mask tells the constructor
        // which properties to replace with defaults, and the marker is passed as null.
        return constructor.newInstance(
            id,
            fullName,
            firstName,
            email,
            mobileNumber,
            countryCode,
            emailValidated,
            mobileValidated,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        // A null User is rejected here, and wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order whatever the input order was, and null properties go
        // through the nullable adapters, so the writer's serializeNulls setting decides whether
        // they appear.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value.mobileNumber)
        writer.name("countryCode")
        nullableLongAdapter.toJson(writer, value.countryCode)
        writer.name("emailValidated")
        nullableBooleanAdapter.toJson(writer, value.emailValidated)
        writer.name("mobileValidated")
        nullableBooleanAdapter.toJson(writer, value.mobileValidated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
