/*
 * Converts ProPaymentGateway to and from JSON objects with eight keys. One nullable Long adapter
 * serves id and proId, and one nullable String adapter serves the six other fields. fromJson
 * accepts keys in any order, skips unknown ones and tracks in a bitmask which of the eight it saw.
 * When all eight appear it calls the constructor directly; otherwise it uses a cached reflective
 * constructor that takes the mask, so absent fields get their defaults. toJson writes every key in
 * declaration order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProPaymentGatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProPaymentGateway>() {
    /**
     * A key's position in this list is the selectName result handled in fromJson, and the bit 1
     * shl index is cleared for it. Inserting a key means renumbering both the branches and the
     * masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "proId",
        "paymentGateway", "accountHolderName", "bankAccountNumber", "ifscCode", "gatewayAccountId",
        "status")

    @Volatile
    private var constructorRef: Constructor<ProPaymentGateway>? = null

    /**
     * Shared by id and proId; both are read and written through this one instance.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * Shared by all six String fields, not only paymentGateway.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "paymentGateway")

    /**
     * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProPaymentGateway").append(')')
    }

    override fun fromJson(reader: JsonReader): ProPaymentGateway {
        var id: Long? = null
        var proId: Long? = null
        var paymentGateway: String? = null
        var accountHolderName: String? = null
        var bankAccountNumber: String? = null
        var ifscCode: String? = null
        var gatewayAccountId: String? = null
        var status: String? = null
        // Bits 1 through 128 map to the eight fields in options order. Each branch clears its bit
        // once the value is read, even when that value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    proId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    paymentGateway = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    accountHolderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    bankAccountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    ifscCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    gatewayAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -256 has only the low eight bits cleared, so every key was present. For example, JSON
        // with just id and status gives -1 and 1.inv() and 128.inv() = -130. That takes the
        // reflective path, where bits 2 to 64 stay set and those six fields use their defaults.
        if (mask0 == -256) {
            return ProPaymentGateway(
                id = id,
                proId = proId,
                paymentGateway = paymentGateway,
                accountHolderName = accountHolderName,
                bankAccountNumber = bankAccountNumber,
                ifscCode = ifscCode,
                gatewayAccountId = gatewayAccountId,
                status = status
            )
        } else {
            val localConstructor = this.constructorRef ?:
            ProPaymentGateway::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, and mask0 tells Kotlin which
            // parameters to replace with defaults.
            return localConstructor.newInstance(
                id,
                proId,
                paymentGateway,
                accountHolderName,
                bankAccountNumber,
                ifscCode,
                gatewayAccountId,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null object instead of writing JSON null. Null field values are still passed to
     * the adapters, and whether they appear in the output depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProPaymentGateway?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("proId")
        nullableLongAdapter.toJson(writer, value_.proId)
        writer.name("paymentGateway")
        nullableStringAdapter.toJson(writer, value_.paymentGateway)
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value_.accountHolderName)
        writer.name("bankAccountNumber")
        nullableStringAdapter.toJson(writer, value_.bankAccountNumber)
        writer.name("ifscCode")
        nullableStringAdapter.toJson(writer, value_.ifscCode)
        writer.name("gatewayAccountId")
        nullableStringAdapter.toJson(writer, value_.gatewayAccountId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
