/*
 * Converts between AuthToken and AuthUserDTO after verification, where the auth token, user and
 * companies sit inside a nested AuthUser.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.AuthUser
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import app.response.AuthToken

class AuthTokenDTOMapperAfterVerification {
    fun mapFromDomainModel(
        domainModel: AuthToken,
    ): AuthUserDTO {
        // Only authToken, user and companies are carried into the DTO.
        return AuthUserDTO(
            data = AuthUser(
                authToken = domainModel.authToken,
                user = domainModel.user,
                companies = domainModel.companies
            )
        )
    }

    fun mapToDomainModel(
        model: AuthUserDTO,
    ): AuthToken {
        // userId, email and name come from the nested user. phoneNumber calls toString on a
        // nullable result, so a missing user or number gives the text "null".
        return AuthToken(
            0,
            authToken = model.data?.authToken,
            user = model.data?.user,
            companies = model.data?.companies,
            userId = model.data?.user?.id,
            phoneNumber = model.data?.user?.mobileNumber.toString(),
            email = model.data?.user?.email,
            name = model.data?.user?.firstName,
        )
    }
}
