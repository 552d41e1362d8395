/*
 * Reads and writes PaymentInitDTO as a JSON object with keys data, status, message and code, where
 * message maps to the error property. A Payment adapter handles data, and a single nullable String
 * adapter handles the other three. fromJson tracks which keys appeared in a bit mask. It then
 * chooses between the direct constructor and a cached reflective one that applies the declared
 * null defaults.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class PaymentInitDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "status", "message", "code"
    )
    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
        moshi.adapter(Payment::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * 36 is the combined length of the three appended strings.
     */
    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(").append("PaymentInitDTO").append(')').toString()

    override fun fromJson(reader: JsonReader): PaymentInitDTO {
        var localData: Payment? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Bits 0 to 3 stand for data, status, message and code; reading a key clears its bit even
        // if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    localData = nullablePaymentAdapter.fromJson(reader)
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
        // Only when all four keys were read does mask0 reach -16. For JSON holding just data and
        // code, mask0 is -10, so status and error take their null defaults.
        return if (mask0 == -16) {
            PaymentInitDTO(localData, status, error, code)
        } else {
            val constructorRef = this.constructorRef ?: run {
                PaymentInitDTO::class.java.getDeclaredConstructor(
                    Payment::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            }
            constructorRef.newInstance(localData, status, error, code, mask0, null)
        }
    }

    /**
     * Filled on first use; the field is volatile so other threads see the constructor once it is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentInitDTO>? = null

    override fun toJson(writer: JsonWriter, dto: PaymentInitDTO?) {
        if (dto == null) {
            // A null DTO fails here; callers needing nulls wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullablePaymentAdapter.toJson(writer, dto.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
