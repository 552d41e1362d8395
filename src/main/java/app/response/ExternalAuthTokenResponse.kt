/*
 * Holds a raw string, an ExternalOtpToken, error text and a StateResponse, all defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.ExternalOtpToken

data class ExternalAuthTokenResponse(
    val stringResponse : String? = null,
    val externalOtpToken : ExternalOtpToken? = null,
    val error : String? = null,
    val errorResponse : StateResponse? = null
)
