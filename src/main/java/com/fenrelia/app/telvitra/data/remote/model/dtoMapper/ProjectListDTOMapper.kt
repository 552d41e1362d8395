/*
 * Moves the project list between ProjectsResponse and the data field of ProjectListDTO, while
 * other ProjectsResponse fields keep their defaults when mapping back.
 */
package com.fenrelia.app.telvitra.data.remote.model.dtoMapper

import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectListDTO
import app.response.ProjectsResponse

class ProjectListDTOMapper {
    fun mapFromDomainModel(
        domainModel: ProjectsResponse,
    ): ProjectListDTO {
        return ProjectListDTO(
            data = domainModel.projectList
        )
    }

    fun mapToDomainModel(
        model: ProjectListDTO,
    ): ProjectsResponse {
        return ProjectsResponse(
            projectList = model.data
        )
    }
}
