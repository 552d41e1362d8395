/*
 * Converts ExternalAuthUser to and from JSON with Moshi. fromJson matches keys by their index in
 * options, reads each through one shared nullable String adapter, and tracks which keys were
 * present in a bit mask that picks the constructor. toJson writes both keys in fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExternalAuthUserJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalAuthUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "companyId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authToken")

  @Volatile
  private var constructorRef: Constructor<ExternalAuthUser>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExternalAuthUser").append(')') }

  public override fun fromJson(reader: JsonReader): ExternalAuthUser? {
    var authToken: String? = null
    var companyId: String? = null
    // All bits start set; reading authToken clears bit 0 and companyId clears bit 1, so an object
    // with only authToken present gives 0xFFFFFFFE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          companyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not listed in options are skipped along with their values, so extra fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were read, so the primary constructor can be called
    // directly.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return ExternalAuthUser(
        authToken = authToken,
        companyId = companyId
      )
    } else {
      // A set bit tells the synthetic defaults constructor to use that property's default; the
      // reflective lookup runs only while the volatile cache is empty and is then reused.
      val localConstructor: Constructor<ExternalAuthUser> = this.constructorRef ?:
          ExternalAuthUser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          authToken,
          companyId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExternalAuthUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("companyId")
    nullableStringAdapter.toJson(writer, value_.companyId)
    writer.endObject()
  }
}
