/*
 * Declares the Room database: three entity tables at schema version 1 and one DAO getter per
 * table. AppDatabase_Impl implements the getters and builds the tables.
 */
package com.fenrelia.app.telvitra.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.local.model.ProjectEntity

@Database(entities = [AuthTokenEntity::class, CompanyEntity::class, ProjectEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAuthTokenDao(): AuthTokenDao
    abstract fun getCompanyDao(): CompanyDao
    abstract fun getProjectDao(): ProjectDao
}
