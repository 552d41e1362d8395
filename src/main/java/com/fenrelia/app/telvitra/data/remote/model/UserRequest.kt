/*
 * Carries one service request record both as JSON, through Moshi with the key names fixed by the
 * @Json annotations, and across Android Parcels. Parceling writes each field in declaration order,
 * and the private Parcel constructor reads them back in that same order, so the two must always
 * change together.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable with a null default, so a record can exist with any subset of fields
 * filled, for example from JSON that omits keys.
 */
@JsonClass(generateAdapter = true)
data class UserRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "companyId") var companyId: Long? = null,
    @Json(name = "userId") var userId: Long? = null,
    @Json(name = "serviceId") var serviceId: Long? = null,
    @Json(name = "companyName") var companyName: String? = null,
    @Json(name = "service") var service: String? = null,
    @Json(name = "customerName") var customerName: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "location") var location: String? = null,
    @Json(name = "lat") var lat: Double? = null,
    @Json(name = "lng") var lng: Double? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "status") var status: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. For each nullable number, a
     * leading int of 0 means null and no value follows; any other int means the value comes next.
     */
    private constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        companyId = if (parcel.readInt() == 0) null else parcel.readLong(),
        userId = if (parcel.readInt() == 0) null else parcel.readLong(),
        serviceId = if (parcel.readInt() == 0) null else parcel.readLong(),
        companyName = parcel.readString(),
        service = parcel.readString(),
        customerName = parcel.readString(),
        mobileNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
        location = parcel.readString(),
        lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
        lng = if (parcel.readInt() == 0) null else parcel.readDouble(),
        description = parcel.readString(),
        createdOn = parcel.readSerializable() as Date?,
        status = parcel.readString()
    )

    /**
     * Each nullable Long or Double is written as a presence int and then the value. For example,
     * id = 7 writes 1 then 7L, while id = null writes only 0. Strings go straight through
     * writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(companyId!!)
        }
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(userId!!)
        }
        if (serviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(serviceId!!)
        }
        out.writeString(companyName)
        out.writeString(service)
        out.writeString(customerName)
        if (mobileNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(mobileNumber!!)
        }
        out.writeString(location)
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat!!)
        }
        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng!!)
        }
        out.writeString(description)
        // The Date travels as a Serializable object, so a null date comes back as null through the
        // nullable cast in the constructor.
        out.writeSerializable(createdOn)
        out.writeString(status)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Android framework can find it when unparceling. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest = UserRequest(parcel)
        override fun newArray(size: Int): Array<UserRequest?> = arrayOfNulls(size)
    }
}
