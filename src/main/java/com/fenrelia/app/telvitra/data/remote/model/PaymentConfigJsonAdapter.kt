/*
 * Reads and writes PaymentConfig as a JSON object with three optional string properties, all
 * through one shared string adapter. fromJson walks the object once, keeping each known value and
 * clearing that key's bit in an Int mask. The mask then picks either the plain constructor or a
 * default-arguments constructor found by reflection and cached in constructorRef. toJson writes
 * the three names back in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentConfig>() {
    /**
     * Each name's position is both the index selectName returns and the bit its branch clears:
     * index n clears 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayCardPaymentProvider",
        "displayUpiPaymentProvider", "displayInstamojoPaymentProvider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "displayCardPaymentProvider")

    @Volatile
    private var constructorRef: Constructor<PaymentConfig>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentConfig {
        var displayCardPaymentProvider: String? = null
        var displayUpiPaymentProvider: String? = null
        var displayInstamojoPaymentProviderValue: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    displayCardPaymentProvider = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    displayUpiPaymentProvider = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    displayInstamojoPaymentProviderValue =
                        this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Set bits mark absent properties, which the synthetic constructor fills with defaults.
        if (mask == -8) {
            // Reached only when all three keys appeared, since -1 with bits 0 to 2 cleared is -8.
            // The values read, explicit JSON nulls included, go straight in.
            return PaymentConfig(
                displayCardPaymentProvider = displayCardPaymentProvider,
                displayUpiPaymentProvider = displayUpiPaymentProvider,
                displayInstamojoPaymentProvider = displayInstamojoPaymentProviderValue,
            )
        } else {
            // Example: if only displayUpiPaymentProvider is present, the mask is -1 and ~2 = -3,
            // which is not -8. Bits 0 and 2 stay set, so the card and Instamojo properties take
            // their declared defaults.
            var constructor = constructorRef
            if (constructor == null) {
                // The types are the primary constructor's parameters in order, then the Int mask
                // and the marker. Changing PaymentConfig's properties means updating this list,
                // the options, the bits and the -8 together.
                constructor = PaymentConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            return constructor.newInstance(
                displayCardPaymentProvider,
                displayUpiPaymentProvider,
                displayInstamojoPaymentProviderValue,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, entity: PaymentConfig?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even for null values; the writer's serializeNulls setting
        // decides whether those pairs appear.
        writer.beginObject()
        writer.name("displayCardPaymentProvider")
        nullableStringAdapter.toJson(writer, entity.displayCardPaymentProvider)
        writer.name("displayUpiPaymentProvider")
        nullableStringAdapter.toJson(writer, entity.displayUpiPaymentProvider)
        writer.name("displayInstamojoPaymentProvider")
        nullableStringAdapter.toJson(writer, entity.displayInstamojoPaymentProvider)

        writer.endObject()
    }
}
