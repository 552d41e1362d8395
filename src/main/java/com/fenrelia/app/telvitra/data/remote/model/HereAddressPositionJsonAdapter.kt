/*
 * Maps HereAddressPosition to and from a JSON object with numeric lat and lng keys, decoding both
 * through one boxed nullable Double adapter so that a JSON null stays null. Reads fold the keys
 * they see into a bitmask, which chooses between the direct constructor and a cached reflective
 * one that applies defaults; writes emit lat, then lng.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated JSON adapter class for [HereAddressPosition].
 */
class HereAddressPositionJsonAdapter(moshi: Moshi) : JsonAdapter<HereAddressPosition>() {

    @Volatile
    private var constructorRef: Constructor<HereAddressPosition>? = null
    private val options = JsonReader.Options
        .of("lat", "lng")
    /**
     * javaObjectType asks for the boxed Double, because an adapter for the primitive type could
     * not return null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "lat"
    )

    override fun fromJson(reader: JsonReader): HereAddressPosition {
        var lat: Double? = null
        var lng: Double? = null
        // Bit 0 marks lat as unread and bit 1 marks lng as unread; each read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the presence of both keys yields 0xfffffffc. For example, {"lat": 1.5} leaves
        // 0xfffffffd, so bit 1 sends lng to its default null through the reflective constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            return HereAddressPosition(lat, lng)
        } else {
            // This parameter list must match the default-arguments constructor exactly: two boxed
            // Doubles, then the int mask, then the marker.
            val localConstructor = constructorRef
                ?: HereAddressPosition::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(lat, lng, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HereAddressPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HereAddressPosition)"
    }
}
