/*
 * Reads and writes ProjectListDTO as a JSON object with the keys data, status, message and code.
 * Values go through a List<Project> adapter and a shared String adapter, both obtained from Moshi
 * when this adapter is built. fromJson records which keys appeared in a bit mask. It uses that
 * mask to choose between the primary constructor and a cached reflective constructor that fills in
 * defaults.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Project
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectListDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProjectListDTO>() {
    /**
     * selectName returns each key's index here (data 0 through code 3) or -1 for any other key;
     * the message key feeds the error property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
        .of("data",
            "status",
            "message",
            "code")

    private val nullableListOfProjectAdapter: JsonAdapter<List<Project>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
            Project::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Filled on the first read that lacks a key and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectListDTO>? = null

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("ProjectListDTO").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProjectListDTO? {
        var data: List<Project>? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // Starts with every bit set and each key read clears its own bit, so a key given as JSON
        // null still counts as present, and a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (options.let { reader.selectName(it) }) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->  {
                    data = nullableListOfProjectAdapter
                        .fromJson(reader)
                    mask = mask and (0x1.inv())
                }

                1 ->  {
                    status = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x2.inv())
                }

                2 ->  {
                    error = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x4.inv())
                }

                3 ->  {
                    code = nullableStringAdapter
                        .fromJson(reader)
                    mask = mask and (0x8.inv())
                }

            }
        }
        reader.endObject()
        // Equal only when bits 0x1 through 0x8 are all cleared. Example: reading just data and
        // status leaves 0xfffffffc, so error and code fall through to the reflective path below.
        if (mask == 0xfffffff0.toInt()) {
            return ProjectListDTO(
                data = data,
                status = status,
                error = error,
                code = code,
            )
        }
        val localConstructor: Constructor<ProjectListDTO> = this.constructorRef ?:
        ProjectListDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).
        also { this.constructorRef = it }
        // The extra Int and marker arguments fit Kotlin's default-argument constructor, which
        // gives every parameter whose mask bit is still set its declared default.
        return localConstructor.newInstance(
            data,
            status,
            error,
            code,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectListDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfProjectAdapter.toJson(writer, value_.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
