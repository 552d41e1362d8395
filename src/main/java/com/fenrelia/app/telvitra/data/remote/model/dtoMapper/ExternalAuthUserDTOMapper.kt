/*
 * Moves the external user response between ExternalAuthUserResponse and the data field of
 * ExternalAuthUserDTO in both directions, passing the value through unchanged.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthUserDTO
import app.response.ExternalAuthUserResponse

class ExternalAuthUserDTOMapper {
    fun mapFromDomainModel(
        domainModel: ExternalAuthUserResponse,
    ): ExternalAuthUserDTO {
        return ExternalAuthUserDTO(
            data = domainModel.externalUserResponse
        )
    }

    fun mapToDomainModel(
        model: ExternalAuthUserDTO,
    ): ExternalAuthUserResponse {
        return ExternalAuthUserResponse(
            externalUserResponse = model.data
        )
    }
}
