/*
 * Holds a pro config, a text reply and error details, each defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.ProConfig

data class ProConfigResponse(
    val stringResponse: String? = null,
    val proConfig: ProConfig? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
