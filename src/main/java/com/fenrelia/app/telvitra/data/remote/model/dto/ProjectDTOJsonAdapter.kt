/*
 * Serializes ProjectDTO to and from a four-key JSON object. Reading fills local variables for
 * "data", "status", "message" and "code", records each key seen by clearing its bit in a mask, and
 * ignores other keys. It then chooses between the plain constructor and a default-arguments
 * constructor found by reflection and cached. Writing emits the same four keys, with error under
 * "message".
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Project
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProjectDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "message", "code")

    private val nullableProjectAdapter: JsonAdapter<Project?> = moshi.adapter(Project::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ProjectDTO>? = null

    override fun toString(): String {
        // The capacity 32 is exactly 21 characters of prefix, 10 of class name and the closing
        // parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ProjectDTO").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ProjectDTO {
        reader.beginObject()

        var mask0 = -1
        var data: Project? = null
        var status: String? = null
        var error: String? = null
        var code: String? = null
        // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
        // not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableProjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four keys were present, including any sent as explicit null, so every
        // argument is passed as read.
        if (mask0 == -16) {
            return ProjectDTO(
                data = data,
                status = status,
                error = error,
                code = code
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic default-args constructor
            val localConstructor: Constructor<ProjectDTO> = this.constructorRef ?:
            ProjectDTO::class.java.getDeclaredConstructor(
                Project::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing arguments are the mask, whose set bits tell the constructor which
            // parameters get their defaults, and null for the marker parameter. For example, only
            // "data" present gives mask -2, so status, error and code take their defaults.
            return localConstructor.newInstance(
                data,
                status,
                error,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, dto: ProjectDTO?) {
        // A null DTO is rejected rather than written; nullable use must go through nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableProjectAdapter.toJson(writer, dto.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dto.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, dto.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.endObject()
    }
}
