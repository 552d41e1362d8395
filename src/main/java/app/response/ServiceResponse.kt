/*
 * Holds a service list plus error fields, each null unless given.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.Service

data class ServiceResponse(
    val serviceList: List<Service>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
