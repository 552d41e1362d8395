/*
 * Holds a raw string, an ExternalAuthUser, error text and a StateResponse, all defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.ExternalAuthUser

data class ExternalAuthUserResponse(
    val stringResponse : String? = null,
    val externalUserResponse : ExternalAuthUser? = null,
    val error : String? = null,
    val errorResponse : StateResponse? = null
)
