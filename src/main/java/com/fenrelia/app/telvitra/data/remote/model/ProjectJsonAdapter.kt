/*
 * Converts Project objects to and from JSON objects with Moshi, using one delegate adapter per
 * value type for the 23 named properties. fromJson records in a bitmask which names it saw. When
 * all of them appear, it calls the Project constructor directly. Otherwise it passes the mask to
 * Kotlin's default-argument constructor, which it finds by reflection once and caches in
 * constructorRef, so absent properties get their declared defaults. toJson writes every property
 * in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Uses the Moshi instance only to fetch the delegate adapters while this adapter is built; it
 * keeps no reference to it afterwards.
 */
class ProjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Project>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the index
   * of the matched name. Inserting or reordering a name shifts every branch index and mask bit
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "companyId", "request",
      "leadCost", "createdOn", "status", "reported", "serviceName", "location", "mobileNumber",
      "customerName", "message", "serviceId", "reportMessage", "reportResolveMessage", "scheduleDate",
      "quoteUnit", "quoteAmount", "externalProjectId", "lat", "lng", "cityName", "leadType")

  /**
   * Each delegate serves every property of its type: this one reads id, companyId, mobileNumber
   * and serviceId, and the String adapter serves all String properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableUserRequestAdapter: JsonAdapter<UserRequest?> =
      moshi.adapter(UserRequest::class.java, emptySet(), "request")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "leadCost")

  /**
   * Moshi has no built-in Date adapter, so this lookup only succeeds if one is registered on the
   * Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reported")

  @Volatile
  private var constructorRef: Constructor<Project>? = null

  /**
   * Returns a fixed label naming Project; 29 is the exact length of the built text.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Project").append(')') }

  /**
   * Expects the reader at the start of an object; a top-level JSON null or any other token makes
   * beginObject throw, and type errors from the delegates propagate out.
   */
  override fun fromJson(reader: JsonReader): Project {
    var id: Long? = null
    var companyId: Long? = null
    var request: UserRequest? = null
    var leadCost: Double? = null
    var createdOn: Date? = null
    var status: String? = null
    var reported: Boolean? = null
    var serviceName: String? = null
    var location: String? = null
    var mobileNumber: Long? = null
    var customerName: String? = null
    var message: String? = null
    var serviceId: Long? = null
    var reportMessage: String? = null
    var reportResolveMessage: String? = null
    var scheduleDate: Date? = null
    var quoteUnit: String? = null
    var quoteAmount: Double? = null
    var externalProjectId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var cityName: String? = null
    var leadType: String? = null
    // Starts with all bits set, and each matched name clears bit n for option n. After the loop, a
    // set bit among the low 23 means that name never appeared. An explicit JSON null still clears
    // its bit and keeps the null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated name overwrites the earlier value; its bit is already clear, so the mask does
      // not change.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          request = nullableUserRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          leadCost = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          reported = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          mobileNumber = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          customerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          serviceId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          reportMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          reportResolveMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          scheduleDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          quoteUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          quoteAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          externalProjectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          leadType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and its whole value, including nested objects or arrays, lets JSON
          // with extra properties still be read.
          reader.skipValue()
        }
      }
    }
    // hasNext returned false, so the reader sits exactly at the closing brace that endObject
    // consumes.
    reader.endObject()
    // All 23 properties were present in the JSON
    if (mask0 == -8388608) {
      // -8388608 is -1 with the low 23 bits cleared, that is -(2^23), meaning every name was seen,
      // so no defaults are needed and reflection is avoided.
      return Project(
          id = id,
          companyId = companyId,
          request = request,
          leadCost = leadCost,
          createdOn = createdOn,
          status = status,
          reported = reported,
          serviceName = serviceName,
          location = location,
          mobileNumber = mobileNumber,
          customerName = customerName,
          message = message,
          serviceId = serviceId,
          reportMessage = reportMessage,
          reportResolveMessage = reportResolveMessage,
          scheduleDate = scheduleDate,
          quoteUnit = quoteUnit,
          quoteAmount = quoteAmount,
          externalProjectId = externalProjectId,
          lat = lat,
          lng = lng,
          cityName = cityName,
          leadType = leadType,
      )
    } else {
      // Example: JSON with only id and status gives mask0 = -1 & ~0x1 & ~0x20 = -34, so this
      // branch runs. The signature is the 23 property types followed by an Int mask and a
      // DefaultConstructorMarker. It must match Project's constructor in order and type, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Project> = this.constructorRef ?: Project::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, UserRequest::class.java, Double::class.javaObjectType, Date::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Date::class.java, String::class.java, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
      // Arguments follow constructor order. Kotlin replaces each parameter whose mask bit is still
      // set with its declared default, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          companyId,
          request,
          leadCost,
          createdOn,
          status,
          reported,
          serviceName,
          location,
          mobileNumber,
          customerName,
          message,
          serviceId,
          reportMessage,
          reportResolveMessage,
          scheduleDate,
          quoteUnit,
          quoteAmount,
          externalProjectId,
          lat,
          lng,
          cityName,
          leadType,
          mask0,
          null
      )
    }
  }

  /**
   * Writes each property under its JSON name in the options order. Nulls are handed to the
   * delegates, so whether null properties appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: Project?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      nullableLongAdapter.toJson(writer, value.id)
      writer.name("companyId")
      nullableLongAdapter.toJson(writer, value.companyId)
      writer.name("request")
      nullableUserRequestAdapter.toJson(writer, value.request)
      writer.name("leadCost")
      nullableDoubleAdapter.toJson(writer, value.leadCost)
      writer.name("createdOn")
      nullableDateAdapter.toJson(writer, value.createdOn)
      writer.name("status")
      nullableStringAdapter.toJson(writer, value.status)
      writer.name("reported")
      nullableBooleanAdapter.toJson(writer, value.reported)
      writer.name("serviceName")
      nullableStringAdapter.toJson(writer, value.serviceName)
      writer.name("location")
      nullableStringAdapter.toJson(writer, value.location)
      writer.name("mobileNumber")
      nullableLongAdapter.toJson(writer, value.mobileNumber)
      writer.name("customerName")
      nullableStringAdapter.toJson(writer, value.customerName)
      writer.name("message")
      nullableStringAdapter.toJson(writer, value.message)
      writer.name("serviceId")
      nullableLongAdapter.toJson(writer, value.serviceId)
      writer.name("reportMessage")
      nullableStringAdapter.toJson(writer, value.reportMessage)
      writer.name("reportResolveMessage")
      nullableStringAdapter.toJson(writer, value.reportResolveMessage)
      writer.name("scheduleDate")
      nullableDateAdapter.toJson(writer, value.scheduleDate)
      writer.name("quoteUnit")
      nullableStringAdapter.toJson(writer, value.quoteUnit)
      writer.name("quoteAmount")
      nullableDoubleAdapter.toJson(writer, value.quoteAmount)
      writer.name("externalProjectId")
      nullableStringAdapter.toJson(writer, value.externalProjectId)
      writer.name("lat")
      nullableDoubleAdapter.toJson(writer, value.lat)
      writer.name("lng")
      nullableDoubleAdapter.toJson(writer, value.lng)
      writer.name("cityName")
      nullableStringAdapter.toJson(writer, value.cityName)
      writer.name("leadType")
      nullableStringAdapter.toJson(writer, value.leadType)
      writer.endObject()
  }
}
