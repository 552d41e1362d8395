/*
 * Converts between the auth token model and the user DTO, carrying only the user value, so the
 * token model is rebuilt from that one field.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.AuthToken
import com.fenrelia.app.telvitra.data.remote.model.dto.UserDTO

class UserDTOMapper {

    fun mapFromDomainModel(domainModel: AuthToken): UserDTO {
        return UserDTO(
            data = domainModel.user
        )
    }

    fun mapToDomainModel(model: UserDTO): AuthToken {
        return AuthToken(
            user = model.data,
        )
    }
}
