/*
 * Converts between PaymentDetailDTO and a JSON object keyed data, status, message and code, with
 * message held in the error property. fromJson reads keys in any order, skips unknown ones and
 * marks each key it sees in a bit mask. It then builds the DTO through the plain constructor, or,
 * when keys were missing, through a defaults constructor that is found by reflection once and
 * cached. toJson writes the four keys back in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PaymentDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class PaymentDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetailDTO>() {

    /**
     * selectName returns the position in this list, so the branches 0 to 3 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "status", "message", "code"
    )
    private val nullablePaymentDetailAdapter: JsonAdapter<PaymentDetail?> =
        moshi.adapter(PaymentDetail::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Capacity 38 equals the 21, 16 and 1 characters appended.
     */
    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(").append("PaymentDetailDTO").append(')').toString()

    override fun fromJson(reader: JsonReader): PaymentDetailDTO {
        var localData: PaymentDetail? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Every bit starts set, and each key read clears its bit (data 1, status 2, message 4,
        // code 8) even when the value is a JSON null, so an explicit null is kept instead of a
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    localData = nullablePaymentDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys came in; if only status arrived, mask0 is -3 and the set bits
        // tell the defaults constructor which parameters to default.
        return if (mask0 == -16) {
            PaymentDetailDTO(localData, status, error, code)
        } else {
            val constructorRef = this.constructorRef ?: run {
                PaymentDetailDTO::class.java.getDeclaredConstructor(
                    PaymentDetail::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            }
            constructorRef.newInstance(localData, status, error, code, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<PaymentDetailDTO>? = null

    override fun toJson(writer: JsonWriter, dto: PaymentDetailDTO?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePaymentDetailAdapter.toJson(writer, dto.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
