/*
 * Moshi adapter that reads and writes AppTokenForm by hand. fromJson walks the object's keys,
 * matches them by position in options and records each of the four properties it sees by clearing
 * a bit in an int mask. If every property appeared it calls the constructor directly. Otherwise it
 * calls the reflective defaults constructor, so missing ones take their declared defaults. toJson
 * emits the four properties in a fixed order.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppTokenFormJsonAdapter(moshi: Moshi) : JsonAdapter<AppTokenForm>() {
  /**
   * Key order here fixes the indexes that selectName returns: token 0, app 1, appVersion 2,
   * platform 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "app", "appVersion",
      "platform")

  /**
   * Used only for token, the one property allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  /**
   * Reflective constructor, looked up on the first fromJson that needs it and reused by later
   * calls.
   */
  @Volatile
  private var constructorRef: Constructor<AppTokenForm>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AppTokenForm").append(')')
    }

  override fun fromJson(reader: JsonReader): AppTokenForm {
    var result: com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
    // Starts with all 32 bits set. Bits 0 to 3 are cleared when token, app, appVersion and
    // platform are read.
    var mask = -1
    var token: String? = null
    var app: String? = null
    var appVersion: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = nullableStringAdapter.fromJson(reader)

          // Clears bit 0 even when the value is null, because null is a legal token and must not
          // be replaced by the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // app
          app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
          // A JSON null here throws instead of falling back to the default, because app is not
          // nullable.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // appVersion
          appVersion = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("appVersion", "appVersion", reader)

          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // platform
          platform = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("platform", "platform", reader)

          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so extra fields in the body do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when all four low bits were cleared, meaning every key was present.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters of the primary constructor are present
      result =  AppTokenForm(
          token = token,
          app = app as String,
          appVersion = appVersion as String,
          platform = platform as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppTokenForm> =
          this.constructorRef ?:
          AppTokenForm::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor uses the default for each bit still set. For example, a body
      // with only token leaves mask 0xfffffffe, so app, appVersion and platform get their
      // defaults. The trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          token,
          app,
          appVersion,
          platform,
          mask,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: AppTokenForm?) {
    if (value == null) {
      // A null form is rejected here, so callers who need null output must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)

    writer.name("app")
    stringAdapter.toJson(writer, value.app)

    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)

    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)

    writer.endObject()
  }
}
