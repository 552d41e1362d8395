/*
 * Moves the external project response between ExternalProjectResponse and the data field of
 * ExternalProjectDTO in both directions, passing the value through unchanged.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalProjectDTO
import app.response.ExternalProjectResponse

class ExternalProjectDTOMapper {
    fun mapFromDomainModel(
        domainModel: ExternalProjectResponse
    ): ExternalProjectDTO {
        return ExternalProjectDTO(
            data = domainModel.externalProjectResponse
        )
    }

    fun mapToDomainModel(
        model: ExternalProjectDTO
    ): ExternalProjectResponse {
        return ExternalProjectResponse(
            externalProjectResponse = model.data,
        )
    }
}
