/*
 * Converts UserForm to and from a JSON object with the keys name, email, mobileNumber and
 * countryCode. Reading clears one mask bit per key seen. If all four were present it calls the
 * constructor directly. Otherwise a cached reflective constructor taking the mask lets the class
 * apply its defaults, so a missing countryCode becomes 91. Writing emits all four keys.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "email", "mobileNumber", "countryCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "mobileNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "countryCode")

    @Volatile
    private var constructorRef: Constructor<UserForm>? = null

    /**
     * Capacity 30 equals the length of the text built: 21 prefix characters, 8 for the type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserForm").append(')') }

    override fun fromJson(reader: JsonReader): UserForm {
        var result0: String? = null
        var result1: String? = null
        var result2: Long? = null
        // 0L is only a placeholder: whenever countryCode is absent, bit 3 stays set and the
        // constructor substitutes the default 91.
        var result3: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    result2 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                // An explicit JSON null for countryCode is refused instead of falling back to the
                // default, because the key was present.
                3 -> {
                    result3 = longAdapter.fromJson(reader) ?: throw unexpectedNull("countryCode",
                            "countryCode", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared. Example: {"name":"a"} leaves 0xfffffffe,
        // so the reflective path runs with bits 1 to 3 set, giving a null email and mobile number
        // and countryCode 91.
        return if (mask0 == 0xfffffff0.toInt()) {
            // result3 cannot be null here, since bit 3 is cleared only after the countryCode null
            // check.
            UserForm(result0, result1, result2, result3!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
            // countryCode is a primitive long in this constructor, unlike the boxed mobileNumber;
            // the lookup runs once and is then reused through constructorRef.
            val constructorRef = localConstructorRef ?: UserForm::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            constructorRef.newInstance(result0, result1, result2, result3, mask0, null)
        }
    }

    /**
     * A null form is rejected; countryCode is written with the non-null long adapter because the
     * property is never null.
     */
    override fun toJson(writer: JsonWriter, form: UserForm?) {
        if (form == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, form.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, form.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, form.mobileNumber)
        writer.name("countryCode")
        longAdapter.toJson(writer, form.countryCode)
        writer.endObject()
    }
}
