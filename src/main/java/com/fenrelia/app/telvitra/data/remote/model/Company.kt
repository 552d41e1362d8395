/*
 * Company is one account record that travels two ways: Moshi builds it from JSON, and Android's
 * Parcel carries it between components. writeToParcel and CREATOR.createFromParcel share one
 * hand-kept byte layout, so they must always read and write the same fields in the same order.
 * Each nullable number or Boolean goes as an int presence flag, then the value only if the flag is
 * 1. Strings go straight through writeString/readString, which carry null themselves. The nested
 * City uses its own Parcelable code.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "phoneNumber") var phoneNumber: Long? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "city") var city: City? = null,
    @Json(name = "zipCode") var zipCode: String? = null,
    @Json(name = "paused") var paused: Boolean? = false,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "walletBalance") var walletBalance: Double? = null,
    @Json(name = "proSignUpStatus") var proSignUpStatus: String? = null,
    @Json(name = "verified") var verified: Boolean? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "isPaidLeadsEnable") var isPaidLeadsEnable: Boolean? = null,
    @Json(name = "emailValidated") var emailValidated: Boolean? = null
) : Parcelable {
    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, and any field added, removed or
     * moved must change both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id of 42 writes 1 then 42L, while null writes only 0, so a reader must check
        // the flag before reading the Long.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(email)
        mobileNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        phoneNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(address)
        // City writes its fields inline through its own writeToParcel, so City.CREATOR must read
        // exactly those bytes or every later Company field shifts.
        city?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(zipCode)
        // A Boolean takes up to two ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes only 0.
        paused?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(logoUrl)
        // walletBalance is written as a Double after its flag, and read back with readDouble.
        walletBalance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(proSignUpStatus)
        verified?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
        isPaidLeadsEnable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        emailValidated?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = object : Parcelable.Creator<Company> {
            override fun createFromParcel(parcel: Parcel): Company {
                // Arguments are read left to right in write order. Each readInt() flag of 0 yields
                // null and skips the value read, which keeps the stream aligned with what
                // writeToParcel wrote.
                return Company(id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    name = parcel.readString(),
                    email = parcel.readString(),
                    mobileNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                    phoneNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                    address = parcel.readString(),
                    city = if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(
                        parcel
                    ),
                    zipCode = parcel.readString(),
                    paused = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    logoUrl = parcel.readString(),
                    walletBalance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    proSignUpStatus = parcel.readString(),
                    verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    status = parcel.readString(),
                    isPaidLeadsEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    emailValidated = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // The array starts with every slot null for Parcel to fill.
            override fun newArray(size: Int): Array<Company?> {
                return arrayOfNulls(size)
            }
        }
    }
}
