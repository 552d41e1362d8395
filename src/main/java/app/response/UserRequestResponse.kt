/*
 * Carries a page of user requests, a single request and error fields, all defaulting to null.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.UserRequest

data class UserRequestResponse(
    val userRequestPage: PageMetaData<UserRequest>? = null,
    val userRequests: UserRequest? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
