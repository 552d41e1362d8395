/*
 * Parcelable error state pairing an optional message with its error kind.
 */
package app.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StateResponse(
    val message: String?,
    val errorResponseType: ErrorResponseType,
): Parcelable
