/*
 * Converts UserRequest to and from JSON by hand, using Moshi's streaming reader and writer. Four
 * delegate adapters handle the Long, String, Double and Date values, and they are looked up once
 * from the Moshi instance at construction. A Moshi that cannot supply a Date adapter therefore
 * makes construction fail. fromJson matches keys against a fixed options table and fills local
 * variables before building the object, while toJson writes every key in one fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class UserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "companyId",
        "userId",
        "serviceId",
        "companyName",
        "service",
        "customerName",
        "mobileNumber",
        "location",
        "lat",
        "lng",
        "description",
        "createdOn",
        "status",
    )

    /**
     * One adapter serves all five Long fields. The trailing string is only a field name Moshi uses
     * in error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "createdOn")

    /**
     * Keys may arrive in any order and any key may be absent; an absent key leaves its variable
     * null. For {"id": 5, "extra": true}, the loop sets id to 5, skips extra, and returns an
     * object whose other thirteen fields are null. A key repeated in the input keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): UserRequest {
        reader.beginObject()

        var id: Long? = null
        var companyId: Long? = null
        var userId: Long? = null
        var serviceId: Long? = null
        var companyName: String? = null
        var service: String? = null
        var customerName: String? = null
        var mobileNumber: Long? = null
        var location: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var description: String? = null
        var createdOn: Date? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)

                1 -> companyId = nullableLongAdapter.fromJson(reader)

                2 -> userId = nullableLongAdapter.fromJson(reader)

                3 -> serviceId = nullableLongAdapter.fromJson(reader)

                4 -> companyName = nullableStringAdapter.fromJson(reader)

                5 -> service = nullableStringAdapter.fromJson(reader)

                6 -> customerName = nullableStringAdapter.fromJson(reader)

                7 -> mobileNumber = nullableLongAdapter.fromJson(reader)

                8 -> location = nullableStringAdapter.fromJson(reader)

                9 -> lat = nullableDoubleAdapter.fromJson(reader)

                10 -> lng = nullableDoubleAdapter.fromJson(reader)

                11 -> description = nullableStringAdapter.fromJson(reader)

                12 -> createdOn = nullableDateAdapter.fromJson(reader)

                13 -> status = nullableStringAdapter.fromJson(reader)

                else -> Unit
            }
        }

        reader.endObject()
        // Every field is passed by name, so this call does not depend on the constructor's
        // parameter order.
        return UserRequest(
            id = id,
            companyId = companyId,
            userId = userId,
            serviceId = serviceId,
            companyName = companyName,
            service = service,
            customerName = customerName,
            mobileNumber = mobileNumber,
            location = location,
            lat = lat,
            lng = lng,
            description = description,
            createdOn = createdOn,
            status = status,
        )
    }

    /**
     * A null record is rejected here rather than written as JSON null. Callers that need null
     * output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fourteen keys are written, including those whose value is null. Whether a null pair
        // actually appears in the output is decided by the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)

        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, value_.serviceId)

        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)

        writer.name("service")
        nullableStringAdapter.toJson(writer, value_.service)

        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value_.customerName)

        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)

        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)

        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)

        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("createdOn")
        nullableDateAdapter.toJson(writer, value_.createdOn)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(UserRequest). The 33 is only the StringBuilder's
     * starting capacity.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserRequest").append(')')
    }
}
