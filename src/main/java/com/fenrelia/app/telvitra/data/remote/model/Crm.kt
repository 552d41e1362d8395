/*
 * Pairs a CRM id with its auth key; Moshi reads it from JSON, and it can be passed between Android
 * components as a Parcelable.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crm(
    @Json(name = "crmId")
    var crmId: String? = null,
    @Json(name = "crmAuthKey")
    var crmAuthKey: String? = null
) : Parcelable {
    /**
     * Named CREATOR so Android finds the class's static CREATOR field. It reads the two strings in
     * the same order that `writeToParcel` writes them.
     */
    companion object CREATOR : Parcelable.Creator<Crm> {
        override fun createFromParcel(parcel: Parcel) = Crm(
            parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Crm?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(crmId)
        writeString(crmAuthKey)
        // Makes the with block return Unit, as `writeToParcel` requires.
        Unit
    }
}
