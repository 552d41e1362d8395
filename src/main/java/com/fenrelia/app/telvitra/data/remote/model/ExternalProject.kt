/*
 * Holds an external project's id and auth key, read from JSON through Moshi and passed between
 * Android components as a Parcelable; parcel writes and reads both go id first, then key.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalProject(
    @Json(name = "externalProjectId") var externalProjectId: String? = null,
    @Json(name = "externalAuthKey") var externalAuthKey: String? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel stores
     * values by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalProjectId)
        parcel.writeString(externalAuthKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExternalProject> {
        override fun createFromParcel(parcel: Parcel): ExternalProject {
            return ExternalProject(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExternalProject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalProject> = Creator()
    }
}
