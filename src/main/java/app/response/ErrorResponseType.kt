/*
 * Defines a closed, parcelable set of error kinds.
 */
package app.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the three objects needs no else branch.
 */
sealed class ErrorResponseType : Parcelable {
    @Parcelize
    object ServerError: ErrorResponseType()
    @Parcelize
    object UnknownError: ErrorResponseType()
    @Parcelize
    object NetworkError: ErrorResponseType()
}
