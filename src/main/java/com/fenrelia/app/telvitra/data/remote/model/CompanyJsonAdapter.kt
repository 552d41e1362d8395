/*
 * Converts `Company` objects to and from JSON objects for Moshi, using one named key per
 * constructor parameter. The options table fixes each key's index, and the when-branches, mask
 * bits, constructor signature and `toJson` order all follow that same order, so adding or moving a
 * property means changing all of them together. Reading collects values into locals and records in
 * `mask0` which keys appeared. It then picks either the plain constructor or the cached defaults
 * constructor.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class CompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company>() {
    /**
     * The position in this list is what `selectName` returns: "id" is 0 and "emailValidated" is
     * 15. Index i is tracked by bit i of `mask0`.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "email", "mobileNumber", "phoneNumber", "address",
        "city", "zipCode", "paused", "logoUrl", "walletBalance", "proSignUpStatus", "verified",
        "status", "isPaidLeadsEnable", "emailValidated")

    /**
     * This one adapter serves id, mobileNumber and phoneNumber, even though it is obtained under
     * the "id" name.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by name, email, address, zipCode, logoUrl, proSignUpStatus and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java,
        emptySet(), "city")

    /**
     * Shared by paused, verified, isPaidLeadsEnable and emailValidated.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paused")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "walletBalance")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * Capacity 29 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 7 for
     * "Company" and 1 for ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Company").append(')')
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key sent as
     * JSON null still clears its bit, so that property becomes null instead of taking its declared
     * default.
     */
    override fun fromJson(reader: JsonReader): Company {
        var id: Long? = null
        var name: String? = null
        var email: String? = null
        var mobileNumber: Long? = null
        var phoneNumber: Long? = null
        var address: String? = null
        var city: City? = null
        var zipCode: String? = null
        var paused: Boolean? = null

        var logoUrl: String? = null
        var walletBalance: Double? = null
        var proSignUpStatus: String? = null
        var verified: Boolean? = null
        var status: String? = null
        var isPaidLeadsEnable: Boolean? = null
        var emailValidated: Boolean? = null
        // -1 has all 32 bits set. Each recognised key clears the bit equal to its options index,
        // so a bit left set means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // `selectName` returns -1 without consuming an unknown name, so both
                    // `skipName` and `skipValue` are needed to step past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0; each later branch clears the next bit up, e.g.
                    // 0xfffffffd clears bit 1 for name.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    phoneNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    paused = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    walletBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    proSignUpStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    verified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    isPaidLeadsEnable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    emailValidated = nullableBooleanAdapter.fromJson(reader)
                    // 0xffff7fff clears bit 15, the last of the 16 keys.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

            }
        }
        reader.endObject()
        // This matches only when all 16 low bits were cleared, meaning every key appeared; the
        // upper 16 bits stay set because no key maps to them.
        if (mask0 == 0xffff0000.toInt()) {
            return Company(
                id = id,
                name = name,
                email = email,
                mobileNumber = mobileNumber,
                phoneNumber = phoneNumber,
                address = address,
                city = city,
                zipCode = zipCode,
                paused = paused,
                logoUrl = logoUrl,
                walletBalance = walletBalance,
                proSignUpStatus = proSignUpStatus,
                verified = verified,
                status = status,
                isPaidLeadsEnable = isPaidLeadsEnable,
                emailValidated = emailValidated
            )
        } else {
            // Example: JSON with only "id" and "name" leaves `mask0` = 0xfffffffc, so bits 2 to 15
            // stay set and this path fills email through emailValidated with their defaults. The
            // signature must list the 16 parameter types in declaration order, followed by the Int
            // mask and `DefaultConstructorMarker`.
            val localConstructor: Constructor<Company> = this.constructorRef ?:
            Company::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, City::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // Arguments follow the same order; values at masked positions are passed but replaced
            // by defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                email,
                mobileNumber,
                phoneNumber,
                address,
                city,
                zipCode,
                paused,
                logoUrl,
                walletBalance,
                proSignUpStatus,
                verified,
                status,
                isPaidLeadsEnable,
                emailValidated,
                mask0,
                null
            )
        }
    }

    /**
     * A null input throws instead of writing JSON null; a caller that needs null support must wrap
     * this adapter with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: Company?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 16 keys in options order; whether null-valued keys appear depends on the
        // writer's `serializeNulls` setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("phoneNumber")
        nullableLongAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("paused")
        nullableBooleanAdapter.toJson(writer, value_.paused)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("walletBalance")
        nullableDoubleAdapter.toJson(writer, value_.walletBalance)
        writer.name("proSignUpStatus")
        nullableStringAdapter.toJson(writer, value_.proSignUpStatus)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("isPaidLeadsEnable")
        nullableBooleanAdapter.toJson(writer, value_.isPaidLeadsEnable)
        writer.name("emailValidated")
        nullableBooleanAdapter.toJson(writer, value_.emailValidated)
        writer.endObject()
    }
}
