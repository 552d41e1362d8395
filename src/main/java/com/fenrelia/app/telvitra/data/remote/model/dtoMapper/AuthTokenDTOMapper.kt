/*
 * Converts between the AuthToken domain model and AuthTokenDTO, whose registration token and phone
 * number sit inside a nested OtpToken while error stays at the top level.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.OtpToken
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import app.response.AuthToken

class AuthTokenDTOMapper {
    fun mapFromDomainModel(
        domainModel: AuthToken,
    ): AuthTokenDTO {
        return AuthTokenDTO(
            OtpToken(
                registrationToken = domainModel.registrationToken,
                phoneNumber = domainModel.phoneNumber
            ),
            error = domainModel.error,
        )
    }

    fun mapToDomainModel(
        model: AuthTokenDTO,
    ): AuthToken {
        // If data is null, both the token and the phone number come out null, and only error
        // carries over.
        return AuthToken(
            registrationToken = model.data?.registrationToken,
            phoneNumber = model.data?.phoneNumber,
            error = model.error,
        )
    }
}
