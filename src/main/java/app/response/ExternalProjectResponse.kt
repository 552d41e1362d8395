/*
 * Holds a raw string, an ExternalProject, error text and a StateResponse, all defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.ExternalProject

data class ExternalProjectResponse(
    val stringResponse : String? = null,
    val externalProjectResponse : ExternalProject? = null,
    val error : String? = null,
    val errorResponse : StateResponse? = null
)
