/*
 * Moves profile details between WalletResponse and the data field of ProfileDetailsDTO, while
 * other WalletResponse fields keep their defaults when mapping back.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ProfileDetailsDTO
import app.response.WalletResponse

class ProfileDetailsDTOMapper {
    fun mapFromDomainModel(
        domainModel: WalletResponse,
    ): ProfileDetailsDTO {
        return ProfileDetailsDTO(
            data = domainModel.profileDetails
        )
    }

    fun mapToDomainModel(
        model: ProfileDetailsDTO,
    ): WalletResponse {
        return WalletResponse(
            profileDetails = model.data
        )
    }
}
