/*
 * Converts ExternalProjectForm to and from JSON with Moshi, reading and writing sixteen nullable
 * properties by name. fromJson matches each key against a fixed name table and hands the value to
 * a type-specific adapter taken from the Moshi instance at construction. It records which keys
 * appeared in a bit mask. After the object closes, the mask chooses either the plain constructor
 * or a reflective overload that fills absent properties from their declared defaults, and that
 * overload is cached in a volatile field shared by all calls. toJson writes all sixteen names in
 * one fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The cached constructor is the only state that changes after construction, so one instance can
 * serve many reads and writes.
 */
class ExternalProjectFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalProjectForm>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson and the bit each branch clears: "title" is 0 and bit 0, "crmValue" is
     * 15 and bit 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "leadSource", "clientName", "mobileNumber", "email", "address1", "address2", "city",
        "state", "zipCode", "lat", "lng", "fenreLiaJobId", "crmKey", "crmValue")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Boxed Long type, so the adapter can return null for a JSON null; the same instance also
     * handles fenreLiaJobId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mobileNumber")

    /**
     * Shared by lat and lng; the boxed type lets either one be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val nullableCrmAdapter: JsonAdapter<Crm?> =
        moshi.adapter(Crm::class.java, emptySet(), "crmValue")

    @Volatile
    private var constructorRef: Constructor<ExternalProjectForm>? = null

    /**
     * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of type name, 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ExternalProjectForm").append(')')
    }

    override fun fromJson(reader: JsonReader): ExternalProjectForm {
        var title: String? = null
        var description: String? = null
        var leadSource: String? = null
        var clientName: String? = null
        var mobileNumber: Long? = null
        var email: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var fenreLiaJobId: Long? = null
        var crmKey: String? = null
        var crmValue: Crm? = null
        // -1 sets every bit, meaning "not seen". Each key read clears its own bit, so bit n stays
        // 1 only when the key at options index n never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value keeps the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default. A repeated key overwrites the earlier value.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    leadSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    clientName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    mobileNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    lng = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    fenreLiaJobId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    crmKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    crmValue = nullableCrmAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 15 are all clear, and the upper sixteen bits are still set, only when every
        // key was present. Then every argument is known and the plain constructor is enough.
        if (mask0 == 0xFFFF0000.toInt()) {
            return ExternalProjectForm(
                title,
                description,
                leadSource,
                clientName,
                mobileNumber,
                email,
                address1,
                address2,
                city,
                state,
                zipCode,
                lat,
                lng,
                fenreLiaJobId,
                crmKey,
                crmValue
            )
        } else {
            // Looks up the overload that takes the sixteen properties plus an Int mask and a
            // marker parameter. The reflective search runs only while the cache is empty, and
            // concurrent first calls may each run it; the last store is kept.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ExternalProjectForm> =
                this.constructorRef ?: ExternalProjectForm::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java, Crm::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the overload which properties take their declared defaults, and null
            // fills the marker slot. Example: JSON with only "title" and "email" leaves mask0 =
            // 0xFFFFFFDE, so the other fourteen properties use defaults.
            return localConstructor.newInstance(
                title,
                description,
                leadSource,
                clientName,
                mobileNumber,
                email,
                address1,
                address2,
                city,
                state,
                zipCode,
                lat,
                lng,
                fenreLiaJobId,
                crmKey,
                crmValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExternalProjectForm?) {
        // Null is rejected here; wrapping the adapter with nullSafe() makes a null value write as
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not, in name-table order. Whether a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("leadSource")
        nullableStringAdapter.toJson(writer, value_.leadSource)
        writer.name("clientName")
        nullableStringAdapter.toJson(writer, value_.clientName)
        writer.name("mobileNumber")
        nullableLongAdapter.toJson(writer, value_.mobileNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value_.lng)
        writer.name("fenreLiaJobId")
        nullableLongAdapter.toJson(writer, value_.fenreLiaJobId)
        writer.name("crmKey")
        nullableStringAdapter.toJson(writer, value_.crmKey)
        writer.name("crmValue")
        // The nested object's shape is whatever the Crm adapter supplied by Moshi produces.
        nullableCrmAdapter.toJson(writer, value_.crmValue)
        writer.endObject()
    }
}
