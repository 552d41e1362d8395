/*
 * Moves the pro config value between ProConfigResponse and the data field of ProConfigDTO in both
 * directions, passing it through unchanged.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ProConfigDTO
import app.response.ProConfigResponse

class ProConfigDTOMapper {
    fun mapFromDomainModel(
        domainModel: ProConfigResponse,
    ): ProConfigDTO {
        return ProConfigDTO(
            data = domainModel.proConfig
        )
    }

    fun mapToDomainModel(
        model: ProConfigDTO,
    ): ProConfigResponse {
        return ProConfigResponse(
            proConfig = model.data
        )
    }
}
