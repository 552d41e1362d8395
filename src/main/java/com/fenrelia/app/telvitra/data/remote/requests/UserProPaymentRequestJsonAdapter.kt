/*
 * Converts UserProPaymentRequest to and from JSON by matching each of its seven keys to a field.
 * fromJson reads keys in any order into locals and records in a bit mask which keys appeared. It
 * then builds the object through the plain constructor or, when some keys were absent, through a
 * reflected defaults constructor cached in constructorRef. toJson writes every field under its
 * fixed key. The options names, the case indices in fromJson and the constructor parameter order
 * must stay aligned.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class UserProPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserProPaymentRequest>() {

    /**
     * This is filled lazily on the first partial object. Two threads may both look it up, but each
     * stores the same constructor, and volatile makes the stored reference visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserProPaymentRequest>? = null

    /**
     * Each name's position here is the index selectName returns, so reordering the names means
     * reordering the cases in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "companyId",
        "proJobId",
        "userRequestId",
        "amount",
        "clientId",
        "serviceName",
    )

    /**
     * javaObjectType selects boxed java.lang.Long, so a JSON null can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceName")

    override fun fromJson(reader: JsonReader): UserProPaymentRequest {
        // All 32 bits start set. Reading key k clears bit k, even when its value is JSON null, so
        // a bit still set marks a key absent from the input.
        var isSet = -1
        var id: Long? = null
        var companyId: Long? = null
        var proJobId: Long? = null
        var userRequestId: Long? = null
        var amount: Double? = null
        var clientId: Long? = null
        var serviceName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { id = nullableLongAdapter.fromJson(reader); isSet = isSet and (1 shl 0).inv() }
                1 -> { companyId = nullableLongAdapter.fromJson(reader); isSet = isSet and (1 shl 1).inv() }
                2 -> { proJobId = nullableLongAdapter.fromJson(reader); isSet = isSet and (1 shl 2).inv() }
                3 -> { userRequestId = nullableLongAdapter.fromJson(reader); isSet = isSet and (1 shl 3).inv() }
                4 -> { amount = nullableDoubleAdapter.fromJson(reader); isSet = isSet and (1 shl 4).inv() }
                5 -> { clientId = nullableLongAdapter.fromJson(reader); isSet = isSet and (1 shl 5).inv() }
                6 -> { serviceName = nullableStringAdapter.fromJson(reader); isSet = isSet and (1 shl 6).inv() }
                else -> { }
            }
        }
        reader.endObject()

        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys appeared. For example, input
        // with only id and amount clears bits 0 and 4, which leaves -18, so the defaults path runs
        // instead.
        if (isSet == -128) {
            return UserProPaymentRequest(
                id = id,
                companyId = companyId,
                proJobId = proJobId,
                userRequestId = userRequestId,
                amount = amount,
                clientId = clientId,
                serviceName = serviceName,
            )
        }

        // Not every field was present: use the synthetic defaults constructor, passing the mask of unset fields.
        val constructor = this.constructorRef ?: UserProPaymentRequest::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Double::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
        ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their declared
        // defaults, and the trailing null fills the DefaultConstructorMarker slot.
        return constructor.newInstance(
            id,
            companyId,
            proJobId,
            userRequestId,
            amount,
            clientId,
            serviceName,
            isSet,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProPaymentRequest?) {
        // Null is rejected here, so callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is written even when its field is null. Whether the name and the null are
        // actually emitted depends on the writer's serializeNulls setting.
        writer.name("id"); nullableLongAdapter.toJson(writer, value.id)
        writer.name("companyId"); nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("proJobId"); nullableLongAdapter.toJson(writer, value.proJobId)
        writer.name("userRequestId"); nullableLongAdapter.toJson(writer, value.userRequestId)
        writer.name("amount"); nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("clientId"); nullableLongAdapter.toJson(writer, value.clientId)
        writer.name("serviceName"); nullableStringAdapter.toJson(writer, value.serviceName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProPaymentRequest)"
}
