/*
 * Moves a single project between ProjectsResponse and the data field of ProjectDTO, while other
 * ProjectsResponse fields keep their defaults.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import app.response.ProjectsResponse

class ProjectDTOMapper {
    fun mapFromDomainModel(
        domainModel: ProjectsResponse,
    ): ProjectDTO {
        return ProjectDTO(
            data = domainModel.project
        )
    }

    fun mapToDomainModel(
        model: ProjectDTO,
    ): ProjectsResponse {
        return ProjectsResponse(
            project = model.data
        )
    }
}
