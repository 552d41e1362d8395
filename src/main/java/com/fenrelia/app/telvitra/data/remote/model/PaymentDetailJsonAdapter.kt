/*
 * Converts PaymentDetail to and from a JSON object of seven nullable properties: six strings and
 * the numeric orderAmount. fromJson accepts names in any order and skips unknown ones. It tracks
 * which keys appeared in a mask whose low seven bits follow the options order, and that mask
 * decides whether the plain constructor or the cached reflective default-arguments constructor
 * builds the result. toJson emits the seven names in declared order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetail>() {
    /**
     * The order fixes both the selectName index and the bit: index n clears 1 shl n, so
     * orderAmount at index 4 clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "orderId", "orderToken", "orderStatus",
        "orderAmount", "paymentLink", "transactionMode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "transactionId")

    /**
     * Asks for the boxed Double so the adapter accepts a JSON null and the amount can stay null
     * rather than 0.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "orderAmount")

    @Volatile
    private var constructorRef: Constructor<PaymentDetail>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentDetail {
        var transactionId: String? = null
        var orderId: String? = null
        var orderToken: String? = null
        var orderStatus: String? = null
        var orderAmount: Double? = null
        var paymentLink: String? = null
        var transactionMode: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // whole value, nested objects included, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with JSON null still clears its bit, but every PaymentDetail
                    // default is null, so explicit null and absence produce the same object. A
                    // repeated key overwrites the earlier value.
                    transactionId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    orderId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    orderToken = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    orderStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    orderAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    paymentLink = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    transactionMode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Set bits mark absent properties, which the synthetic constructor fills with defaults.
        if (mask == -128) {
            // Reached only when all seven keys appeared, since -1 with bits 0 to 6 cleared is
            // -128.
            return PaymentDetail(
                transactionId = transactionId,
                orderId = orderId,
                orderToken = orderToken,
                orderStatus = orderStatus,
                orderAmount = orderAmount,
                paymentLink = paymentLink,
                transactionMode = transactionMode,
            )
        } else {
            // Example: {"orderId":"A1"} leaves the mask at -3. Every parameter except orderId
            // keeps its bit set and takes its null default.
            var constructor = constructorRef
            if (constructor == null) {
                // The types mirror the primary constructor in order, with Double boxed to match
                // the nullable parameter, then the Int mask and the marker. Any change to
                // PaymentDetail's properties must be matched here.
                constructor = PaymentDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            return constructor.newInstance(
                transactionId,
                orderId,
                orderToken,
                orderStatus,
                orderAmount,
                paymentLink,
                transactionMode,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, entity: PaymentDetail?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether those pairs appear.
        writer.beginObject()
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, entity.transactionId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, entity.orderId)
        writer.name("orderToken")
        nullableStringAdapter.toJson(writer, entity.orderToken)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, entity.orderStatus)
        writer.name("orderAmount")
        nullableDoubleAdapter.toJson(writer, entity.orderAmount)
        writer.name("paymentLink")
        nullableStringAdapter.toJson(writer, entity.paymentLink)
        writer.name("transactionMode")
        nullableStringAdapter.toJson(writer, entity.transactionMode)

        writer.endObject()
    }
}
