/*
 * Moves the reviews value between CompanyResponse and the data field of ReviewsDTO, while other
 * CompanyResponse fields keep their defaults.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ReviewsDTO
import app.response.CompanyResponse

class ReviewsDTOMapper {
    fun mapFromDomainModel(
        domainModel: CompanyResponse,
    ): ReviewsDTO {
        return ReviewsDTO(
            data = domainModel.reviews
        )
    }

    fun mapToDomainModel(
        model: ReviewsDTO,
    ): CompanyResponse {
        return CompanyResponse(
            reviews = model.data
        )
    }
}
