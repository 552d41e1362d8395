/*
 * Converts SignupFormRequest objects to and from JSON objects with 26 named keys. It shares one
 * Moshi adapter across the nullable strings, one across the nullable longs, and uses a third for
 * the non-null source string. Reading walks the object once, storing each recognised value in a
 * local and clearing that key's bit in a mask, and skips unknown keys. When every key was present
 * the primary constructor is called directly. Otherwise a constructor that also takes the mask is
 * looked up by reflection, cached, and told which parameters to fill with their declared defaults.
 * Writing emits the same 26 keys in the same order as the options list.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * One instance holds its sub-adapters and constructor cache, so it can be reused for any number of
 * reads and writes; the Moshi instance is only used while constructing, to look up those
 * sub-adapters.
 */
class SignupFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignupFormRequest>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson pairs index n
     * with bit 1 shl n of the mask, so adding or reordering a name must be mirrored in the when
     * branches, the bit constants and the all-present mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "company_name", "email", "mobileNumber", "phoneNumber", "countryCode",
            "address", "zipCode", "id", "professionId", "professionName", "countryId",
            "cityId", "cityName", "stateId", "website", "businessDescription", "picture",
            "startYear", "status", "fsAccount", "faxNumber", "gstNumber", "registeredEntity",
            "registeredEntityAddress", "source")

    /**
     * One adapter serves every optional string field; the name argument only labels the lookup in
     * Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up with the boxed Long type so a JSON null comes back as null instead of failing;
     * shared by all numeric fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "mobileNumber")

    /**
     * Used only for source, the one field that must not be null; if it yields null, fromJson
     * throws rather than store it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "source")

    /**
     * Holds the reflective defaults constructor, looked up on the first read that lacks some key
     * and reused afterwards; Volatile makes a value stored by one thread visible to others, and
     * two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SignupFormRequest>? = null

    /**
     * Capacity 39 is the exact length of the built text: 21 characters of prefix, 17 of the type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SignupFormRequest").append(')') }

    /**
     * Reads exactly one JSON object; a key that appears twice leaves its last value in the local,
     * and a key given as explicit null still clears its bit, so that null is passed on rather than
     * replaced by a default.
     */
    override fun fromJson(reader: JsonReader): SignupFormRequest {
        // All 32 bits start set; bit n is cleared once the key at options index n is read, so any
        // set bit among the low 26 marks a parameter that was never supplied.
        var mask0 = -1
        var name: String? = null
        var company_name: String? = null
        var email: String? = null
        var mobileNumber: Long? = null
        var phoneNumber: Long? = null
        var countryCode: Long? = null
        var address: String? = null
        var zipCode: String? = null
        var id: Long? = null
        var professionId: Long? = null
        var professionName: String? = null
        var countryId: Long? = null
        var cityId: Long? = null
        var cityName: String? = null
        var stateId: Long? = null
        var website: String? = null
        var businessDescription: String? = null
        var picture: String? = null
        var startYear: Long? = null
        var status: String? = null
        var fsAccount: Long? = null
        var faxNumber: Long? = null
        var gstNumber: String? = null
        var registeredEntity: String? = null
        var registeredEntityAddress: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next loop turn would try to read
                    // it as a name.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    company_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    phoneNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    countryCode = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    professionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    professionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    countryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    cityId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    stateId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    businessDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    startYear = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    fsAccount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    faxNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    gstNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    registeredEntity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    registeredEntityAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                // A null source, including an explicit JSON null, fails the whole read with an
                // exception naming the key and the reader's path.
                25 -> {
                    source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source",
                        "source", reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                else -> Unit
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 0xfc000000 has only the top six bits set, so equality means bits 0 to 25 were all
        // cleared and every key was present; source is non-null there because bit 25 is cleared
        // only after its null check. Example: a body holding only source gives 0xfdffffff, so the
        // reflective branch runs with bits 0 to 24 set.
        if (mask0 == 0xfc000000.toInt()) {
            return SignupFormRequest(
                name,
                company_name,
                email,
                mobileNumber,
                phoneNumber,
                countryCode,
                address,
                zipCode,
                id,
                professionId,
                professionName,
                countryId,
                cityId,
                cityName,
                stateId,
                website,
                businessDescription,
                picture,
                startYear,
                status,
                fsAccount,
                faxNumber,
                gstNumber,
                registeredEntity,
                registeredEntityAddress,
                source as String
            )
        } else {
            // Missing keys are handled by the Kotlin constructor that takes the values plus an Int
            // mask and a marker; each set bit tells it to ignore the value passed, null here, and
            // use that parameter's default instead.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
            // The parameter types must match the constructor order exactly: boxed Long for
            // numbers, String for text, then the primitive int mask and Moshi's marker type; any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val constructorRef = localConstructorRef ?: SignupFormRequest::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the same order, ending with mask0 and a null marker; the six high
            // set bits of mask0 correspond to no parameter.
            return constructorRef.newInstance(
                name,
                company_name,
                email,
                mobileNumber,
                phoneNumber,
                countryCode,
                address,
                zipCode,
                id,
                professionId,
                professionName,
                countryId,
                cityId,
                cityName,
                stateId,
                website,
                businessDescription,
                picture,
                startYear,
                status,
                fsAccount,
                faxNumber,
                gstNumber,
                registeredEntity,
                registeredEntityAddress,
                source,
                mask0,
                null
            )
        }
    }

    /**
     * A null request is rejected, so writing nulls is left to a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, request: SignupFormRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, null values included; whether those nulls reach
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, request.name)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, request.company_name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, request.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, request.mobileNumber)
        writer.name("phoneNumber")
        nullableLongAdapter.toJson(writer, request.phoneNumber)
        writer.name("countryCode")
        nullableLongAdapter.toJson(writer, request.countryCode)
        writer.name("address")
        nullableStringAdapter.toJson(writer, request.address)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, request.zipCode)
        writer.name("id")
        nullableLongAdapter.toJson(writer, request.id)
        writer.name("professionId")
        nullableLongAdapter.toJson(writer, request.professionId)
        writer.name("professionName")
        nullableStringAdapter.toJson(writer, request.professionName)
        writer.name("countryId")
        nullableLongAdapter.toJson(writer, request.countryId)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, request.cityId)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, request.cityName)
        writer.name("stateId")
        nullableLongAdapter.toJson(writer, request.stateId)
        writer.name("website")
        nullableStringAdapter.toJson(writer, request.website)
        writer.name("businessDescription")
        nullableStringAdapter.toJson(writer, request.businessDescription)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, request.picture)
        writer.name("startYear")
        nullableLongAdapter.toJson(writer, request.startYear)
        writer.name("status")
        nullableStringAdapter.toJson(writer, request.status)
        writer.name("fsAccount")
        nullableLongAdapter.toJson(writer, request.fsAccount)
        writer.name("faxNumber")
        nullableLongAdapter.toJson(writer, request.faxNumber)
        writer.name("gstNumber")
        nullableStringAdapter.toJson(writer, request.gstNumber)
        writer.name("registeredEntity")
        nullableStringAdapter.toJson(writer, request.registeredEntity)
        writer.name("registeredEntityAddress")
        nullableStringAdapter.toJson(writer, request.registeredEntityAddress)
        // source goes through the non-null adapter, matching the null check applied when reading.
        writer.name("source")
        stringAdapter.toJson(writer, request.source)
        writer.endObject()
    }
}
