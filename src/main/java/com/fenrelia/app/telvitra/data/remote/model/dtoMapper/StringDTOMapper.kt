/*
 * Converts between the string response and its DTO by moving the single string value between the
 * response's stringResponse field and the DTO's data field.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.StringResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO

class StringDTOMapper {

    fun mapFromDomainModel(domainModel: StringResponse): StringDTO {
        return StringDTO(
            data = domainModel.stringResponse
        )
    }

    fun mapToDomainModel(model: StringDTO): StringResponse {
        return StringResponse(
            stringResponse = model.data
        )
    }
}
