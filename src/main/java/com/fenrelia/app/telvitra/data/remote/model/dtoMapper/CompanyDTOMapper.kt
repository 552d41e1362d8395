/*
 * Moves a single company between CompanyResponse and the data field of CompanyDTO, while every
 * other CompanyResponse field keeps its default when mapping back.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import app.response.CompanyResponse

class CompanyDTOMapper {
    fun mapFromDomainModel(
        domainModel: CompanyResponse,
    ): CompanyDTO {
        return CompanyDTO(
            data = domainModel.company
        )
    }

    fun mapToDomainModel(
        model: CompanyDTO,
    ): CompanyResponse {
        return CompanyResponse(
            company = model.data
        )
    }
}
