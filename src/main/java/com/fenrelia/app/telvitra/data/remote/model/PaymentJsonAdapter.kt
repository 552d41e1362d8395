/*
 * Converts Payment to and from a JSON object of sixteen nullable slots: two Longs, two Doubles and
 * twelve strings. fromJson matches each name against the options table, decodes the value with the
 * Long, Double or String adapter for that slot, and clears the slot's bit in a mask, skipping
 * unknown names. When every slot was seen, the public constructor is called. Otherwise a
 * reflectively found default-arguments constructor, cached in constructorRef, receives the values
 * plus the mask. toJson writes the sixteen slots in the same order as options.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    /**
     * A name's index here is both its when branch and its bit: index n clears 1 shl n, so
     * orderAmount at 10 clears 0x400 and shortPaymentLink at 15 clears 0x8000. The reflective
     * lookup and the newInstance call follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "receiptId", "accessToken", "amount",
        "email", "mobileNumber", "name", "orderId", "orderToken", "orderStatus", "orderAmount",
        "longPaymentLink", "", "transactionMode", "paymentModeKey", "shortPaymentLink")

    /**
     * One adapter per value type is shared by every slot of that type; the name passed is just the
     * first slot that uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "transactionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "receiptId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    /**
     * The capacity of 29 is the exact length: 21 for the prefix, 7 for Payment and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    override fun fromJson(reader: JsonReader): Payment {
        var transactionId: Long? = null
        var receiptId: String? = null
        var accessToken: String? = null
        var amountValue: Double? = null
        var email: String? = null
        var mobileNumber: Long? = null
        var name: String? = null
        var orderId: String? = null
        var orderToken: String? = null
        var orderStatus: String? = null
        var orderAmountValue: Double? = null
        var longPaymentLink: String? = null
        var paymentLink: String? = null
        var transactionMode: String? = null
        var paymentModeKey: String? = null
        var shortPaymentLink: String? = null
        // All 32 bits start set, and only the low 16 are ever cleared, one per slot, so the upper
        // 16 stay set in both outcomes.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1 without consuming the name, so skipName and skipValue
                    // drop the unknown name and its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A Long slot needs a value nextLong can read as a whole long, or fromJson
                    // throws. A JSON null keeps the slot null but still counts as present.
                    transactionId = this.nullableLongAdapter.fromJson(reader)
                    mask = (mask and 0x1.inv())
                }

                1 -> {
                    receiptId = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x2.inv())
                }

                2 -> {
                    accessToken = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x4.inv())
                }

                3 -> {
                    // Amounts are decoded as Double, so a value like 199.5 keeps its fraction. A
                    // key that appears twice keeps its later value.
                    amountValue = this.nullableDoubleAdapter.fromJson(reader)
                    mask = (mask and 0x8.inv())
                }

                4 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x10.inv())
                }

                5 -> {
                    mobileNumber = this.nullableLongAdapter.fromJson(reader)
                    mask = (mask and 0x20.inv())
                }

                6 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x40.inv())
                }

                7 -> {
                    orderId = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x80.inv())
                }

                8 -> {
                    orderToken = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x100.inv())
                }

                9 -> {
                    orderStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x200.inv())
                }

                10 -> {
                    orderAmountValue = this.nullableDoubleAdapter.fromJson(reader)
                    mask = (mask and 0x400.inv())
                }

                11 -> {
                    longPaymentLink = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x800.inv())
                }

                12 -> {
                    paymentLink = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x1000.inv())
                }

                13 -> {
                    transactionMode = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x2000.inv())
                }

                14 -> {
                    paymentModeKey = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x4000.inv())
                }

                15 -> {
                    shortPaymentLink = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x8000.inv())
                }
            }
        }
        reader.endObject()
        // Set bits mark absent properties, which the synthetic constructor fills with defaults.
        if (mask == -65536) {
            // Reached only when all sixteen keys were seen, since -1 with bits 0 to 15 cleared is
            // -65536 (0xFFFF0000). The values, explicit nulls included, go straight to the
            // constructor.
            return Payment(
                transactionId = transactionId,
                receiptId = receiptId,
                accessToken = accessToken,
                amount = amountValue,
                email = email,
                mobileNumber = mobileNumber,
                name = name,
                orderId = orderId,
                orderToken = orderToken,
                orderStatus = orderStatus,
                orderAmount = orderAmountValue,
                longPaymentLink = longPaymentLink,
                paymentLink = paymentLink,
                transactionMode = transactionMode,
                paymentModeKey = paymentModeKey,
                shortPaymentLink = shortPaymentLink,
            )
        } else {
            // Example: a body with only transactionId and amount clears bits 0 and 3, giving -10.
            // The other fourteen parameters keep their bits set and take the defaults declared on
            // Payment.
            var constructor = constructorRef
            if (constructor == null) {
                // These are the sixteen slot types in order, with Long and Double boxed to match
                // nullable parameters, then the Int mask and the marker. A lookup that finds no
                // match throws NoSuchMethodException, so this list must track every change to
                // Payment's parameters.
                constructor = Payment::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Caching avoids a reflective lookup on every partial payload; a race between
                // threads at most repeats the lookup.
                constructorRef = constructor
            }
            // The arguments follow the lookup order exactly. The mask tells the constructor which
            // arguments to replace with defaults, and the final null fills the marker slot.
            return constructor.newInstance(transactionId,
                receiptId,
                accessToken,
                amountValue,
                email,
                mobileNumber,
                name,
                orderId,
                orderToken,
                orderStatus,
                orderAmountValue,
                longPaymentLink,
                paymentLink,
                transactionMode,
                paymentModeKey,
                shortPaymentLink,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, entity: Payment?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every slot's name is written on each call, even when its value is null; the writer's
        // serializeNulls setting decides whether such pairs appear in the output.
        writer.beginObject()
        writer.name("transactionId")
        nullableLongAdapter.toJson(writer, entity.transactionId)
        writer.name("receiptId")
        nullableStringAdapter.toJson(writer, entity.receiptId)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, entity.accessToken)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, entity.amount)
        writer.name("email")
        nullableStringAdapter.toJson(writer, entity.email)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, entity.mobileNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, entity.name)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, entity.orderId)
        writer.name("orderToken")
        nullableStringAdapter.toJson(writer, entity.orderToken)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, entity.orderStatus)
        writer.name("orderAmount")
        nullableDoubleAdapter.toJson(writer, entity.orderAmount)
        writer.name("longPaymentLink")
        nullableStringAdapter.toJson(writer, entity.longPaymentLink)
        writer.name("")
        nullableStringAdapter.toJson(writer, entity.paymentLink)
        writer.name("transactionMode")
        nullableStringAdapter.toJson(writer, entity.transactionMode)
        writer.name("paymentModeKey")
        nullableStringAdapter.toJson(writer, entity.paymentModeKey)
        writer.name("shortPaymentLink")
        nullableStringAdapter.toJson(writer, entity.shortPaymentLink)
        writer.endObject()
    }
}
