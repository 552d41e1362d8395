/*
 * Room access to the projects table: read every project, fetch one by projectId, insert one.
 */
package com.fenrelia.app.telvitra.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenrelia.app.telvitra.data.local.model.ProjectEntity

@Dao
interface ProjectDao {

    @Query("SELECT * FROM projects")
    suspend fun getAllProjects(): List<ProjectEntity>

    @Query("SELECT * FROM projects WHERE projectId = :id")
    suspend fun getProject(id: Long): ProjectEntity

    /**
     * Uses Room's default ABORT strategy, so a key clash throws; returns the new rowId.
     */
    @Insert
    suspend fun insert(projectEntity: ProjectEntity): Long
}
