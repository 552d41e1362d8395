/*
 * Carries the authentication response fields and moves them across Android Parcels. writeToParcel
 * writes the fields in constructor order, and the Parcel constructor reads them back in exactly
 * that order, so adding, removing or reordering a field on one side alone shifts every later read.
 * Nullable strings go through writeString, which stores null itself. Every other nullable field is
 * prefixed with an int flag, 0 for null and 1 for present, and lists also write their size after
 * that flag. CREATOR hands each parcel to that constructor.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.HereLocation
import com.fenrelia.app.telvitra.data.remote.model.User
import kotlinx.parcelize.parcelableCreator

/**
 * pk, error and errorResponse are val; every other field is var and can be reassigned after
 * construction.
 */
data class AuthToken(
    val pk: Int? = null,
    var registrationToken: String? = null,
    var authToken: String? = null,
    var appVersion: String? = null,
    var user: User? = null,
    var companies: MutableList<Company>? = null,
    var company: Company? = null,
    var userId: Long? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var name: String? = null,
    val error: String? = null,
    var hereLocationData: List<HereLocation>? = null,
    val errorResponse: StateResponse? = null,
) : Parcelable {
    /**
     * The suppression covers the cast of the read List<Any?> to List<HereLocation>, which is not
     * checked at runtime, so a wrong element type would only fail when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Company>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Company.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Any?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // readValue resolves each element's class with AuthToken's class loader, matching
                // the writeValue calls in writeToParcel.
                add(parcel.readValue(AuthToken::class.java.classLoader))
            }
        } as List<HereLocation>,
        if (parcel.readInt() == 0) null else parcelableCreator<StateResponse>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: pk = 5 writes 1 then 5, while pk = null writes only 0, and the reader then
        // skips its second readInt.
        if (pk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pk)
        }
        parcel.writeString(registrationToken)
        parcel.writeString(authToken)
        parcel.writeString(appVersion)
        // Copied into a local because user is a var, so Kotlin cannot smart-cast the property
        // itself.
        val user = this.user
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        val companies = this.companies
        if (companies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companies.size)
            companies.forEach { company ->
                company.writeToParcel(parcel, flags)
            }
        }
        val company = this.company
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // writeLong is used because userId is a Long, so it must be read back with readLong.
            parcel.writeLong(userId)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(error)

        val hereLocationData = this.hereLocationData
        if (hereLocationData == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(hereLocationData.size)
            hereLocationData.forEach { hereLocation ->
                parcel.writeValue(hereLocation)
            }
        }

        // errorResponse is a val, so it smart-casts without a local copy.
        if (errorResponse == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            errorResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR when rebuilding an AuthToken from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AuthToken> {
        override fun createFromParcel(parcel: Parcel): AuthToken {
            return AuthToken(parcel)
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }
}
