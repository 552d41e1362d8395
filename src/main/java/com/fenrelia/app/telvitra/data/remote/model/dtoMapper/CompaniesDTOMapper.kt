/*
 * Moves the companies value between CompanyResponse and the data field of CompaniesDTO, in both
 * directions.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.CompaniesDTO
import app.response.CompanyResponse

class CompaniesDTOMapper {
    fun mapFromDomainModel(
        domainModel: CompanyResponse,
    ): CompaniesDTO {
        return CompaniesDTO(
            data = domainModel.companies
        )
    }

    fun mapToDomainModel(
        model: CompaniesDTO,
    ): CompanyResponse {
        // Other CompanyResponse fields keep their constructor defaults.
        return CompanyResponse(
            companies = model.data
        )
    }
}
