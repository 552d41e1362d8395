/*
 * Moves the external OTP token between ExternalAuthTokenResponse and the data field of
 * ExternalAuthTokenDTO in both directions, passing the value through unchanged.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthTokenDTO
import app.response.ExternalAuthTokenResponse

class ExternalAuthTokenDTOMapper {
    fun mapFromDomainModel(
        domainModel: ExternalAuthTokenResponse,
    ): ExternalAuthTokenDTO {
        return ExternalAuthTokenDTO(
            data = domainModel.externalOtpToken,
        )
    }

    fun mapToDomainModel(
        model: ExternalAuthTokenDTO,
    ): ExternalAuthTokenResponse {
        return ExternalAuthTokenResponse(
            externalOtpToken = model.data
        )
    }
}
