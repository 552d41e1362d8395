/*
 * Models a city with an id, two names and a bounding box given by minimum and maximum longitude
 * and latitude. It is read from JSON through a Moshi-generated adapter and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order: id, name, uname, minLongitude, minLatitude, maxLongitude, maxLatitude.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City (
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "minLongitude") var minLongitude: Double? = null,
    @Json(name = "minLatitude") var minLatitude: Double? = null,
    @Json(name = "maxLongitude") var maxLongitude: Double? = null,
    @Json(name = "maxLatitude") var maxLatitude: Double? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nullable number comes
     * after an int flag, where 0 means null, so the flag must be read before the value or every
     * later field shifts.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id is written as int flag 1 and then the long, while a null id is a lone 0.
        // The strings below need no flag because writeString accepts null itself.
        if (id==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(uname)
        if (minLongitude==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minLongitude!!)
        }
        if (minLatitude==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minLatitude!!)
        }
        if (maxLongitude==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxLongitude!!)
        }
        if (maxLatitude==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxLatitude!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
