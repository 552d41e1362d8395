/*
 * Carries an optional id and name, read from JSON and passed between Android components as a
 * Parcelable whose write order and read order must match.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Generic model
 */
@JsonClass(generateAdapter = true)
data class IdName(var id: Long? = null, var name: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IdName> = object : Parcelable.Creator<IdName> {

            override fun createFromParcel(source: Parcel): IdName {
                // Reads the presence flag written by writeToParcel: 0 means id was null and no
                // long follows, and the name string comes next.
                val id = if (source.readInt() == 0) null else source.readLong()
                val name = source.readString()
                return IdName(id, name)
            }

            override fun newArray(size: Int): Array<IdName?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (null == id) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(name)
    }

}
