/*
 * Converts between the service response and its transport DTO, copying the service list into the
 * DTO's data field and back again unchanged.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import app.response.ServiceResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.ServiceDTO

class ServiceDTOMapper {

    fun mapFromDomainModel(domainModel: ServiceResponse): ServiceDTO {
        return ServiceDTO(
            data = domainModel.serviceList
        )
    }

    fun mapToDomainModel(model: ServiceDTO): ServiceResponse {
        return ServiceResponse(
            serviceList = model.data
        )
    }
}
