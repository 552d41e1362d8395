/*
 * Converts Crm to and from a JSON object with the keys crmId and crmAuthKey, using one nullable
 * String adapter for both. fromJson skips unknown keys and clears a mask bit for each known key it
 * reads. It builds the object directly when both keys appeared and otherwise through the cached
 * defaults constructor. If a key appears twice, the last value wins.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrmJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Crm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crmId", "crmAuthKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "crmId")

  @Volatile
  private var constructorRef: Constructor<Crm>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Crm").append(')') }

  override fun fromJson(reader: JsonReader): Crm {
    var crmId: String? = null
    var crmAuthKey: String? = null
    // Bit 0 marks crmId and bit 1 marks crmAuthKey; a cleared bit means the value came from the
    // JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          crmId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          crmAuthKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. With only crmId present, the mask is 0xfffffffe, so
    // the defaults constructor supplies null for crmAuthKey.
    if (mask0 == 0xfffffffc.toInt()) {
      return Crm(
        crmId = crmId,
        crmAuthKey = crmAuthKey
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
          // The parameters are the two Strings, the mask and a marker; the trailing null passed to
          // newInstance fills the marker slot.
          constructorRef = Crm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(crmId,
          crmAuthKey,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, crm: Crm?) {
    // A null Crm throws rather than being written as JSON null.
    if (crm == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crmId")
    nullableStringAdapter.toJson(writer, crm.crmId)
    writer.name("crmAuthKey")
    nullableStringAdapter.toJson(writer, crm.crmAuthKey)
    writer.endObject()
  }
}
