/*
 * Maps a projects row: id is stored in the projectId column and status in project_status. The
 * other fields keep their own names, all nullable.
 */
package com.fenrelia.app.telvitra.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey @ColumnInfo(name = "projectId") var id: Long?,
    var companyId: Long?,
    var leadCost: Double?,
    @ColumnInfo(name = "project_status") var status: String?,
    var reported: Boolean?,
    var reportMessage: String?,
    var reportResolveMessage: String?,
    var quoteUnit: String?,
    var quoteAmount: Double?
)
