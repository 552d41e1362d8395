/*
 * Carries a project list, a single project, a text reply and error fields, all null unless the
 * caller sets them.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.Project

data class ProjectsResponse(
    val projectList: List<Project>? = null,
    val stringResponse: String? = null,
    val project: Project? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
