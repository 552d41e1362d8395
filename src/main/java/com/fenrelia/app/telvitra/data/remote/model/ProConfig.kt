/*
 * Holds a pro id with a crm key and value, read from JSON by key name and passed between Android
 * components as a Parcel; every field is nullable and defaults to null.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProConfig(
    @Json(name = "proId") var proId: Long? = null,
    @Json(name = "crmKey") var crmKey: String? = null,
    @Json(name = "crmValue") var crmValue: Crm? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the read order in createFromParcel: flag then long, then the
     * string, then flag then the Crm body. Changing one side alone misaligns every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val proId = this.proId
        if (proId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(proId)
        }
        out.writeString(crmKey)
        val crmValue = this.crmValue
        if (crmValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            crmValue.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProConfig> {
        override fun createFromParcel(parcel: Parcel): ProConfig {
            // Reads in the same order that writeToParcel wrote. A zero flag yields null without
            // reading a value, because none was written after it.
            return ProConfig(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) Crm.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProConfig?> {
            return arrayOfNulls(size)
        }
    }
}
