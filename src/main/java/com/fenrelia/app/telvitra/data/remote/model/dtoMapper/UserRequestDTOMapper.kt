/*
 * Converts user-request responses to and from two DTO shapes. The plain DTO's data fills
 * userRequests and is mapped one way only. The REST DTO's data maps to and from userRequestPage.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.UserRequestResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestRestDTO

class UserRequestDTOMapper {

    fun mapRequestToDomainModel(model: UserRequestDTO): UserRequestResponse {
        return UserRequestResponse(
            userRequests = model.data
        )
    }

    fun mapFromDomainModel(domainModel: UserRequestResponse): UserRequestRestDTO {
        return UserRequestRestDTO(
            data = domainModel.userRequestPage
        )
    }

    /**
     * Pairs with mapFromDomainModel, so the page value goes out as data and comes back into the
     * same field.
     */
    fun mapToDomainModel(model: UserRequestRestDTO): UserRequestResponse {
        return UserRequestResponse(
            userRequestPage = model.data
        )
    }
}
