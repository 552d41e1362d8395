/*
 * Room access to the company table: reads, lookup by id, whole-row insert, table wipe and in-place
 * updates of existing rows.
 */
package com.fenrelia.app.telvitra.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity

@Dao
interface CompanyDao {

    /**
     * Not a suspend function, so the delete runs on whichever thread calls it.
     */
    @Query("DELETE FROM company")
    fun deleteAll()

    @Query("SELECT * FROM company")
    suspend fun getAllCompanies(): List<CompanyEntity>

    @Query("SELECT * FROM company WHERE id = :id")
    suspend fun getCompany(id: Long): CompanyEntity

    /**
     * On a primary-key conflict the old row is replaced; returns the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companyEntity: CompanyEntity): Long

    /**
     * Changes only walletBalance; an id with no matching row updates nothing.
     */
    @Query("UPDATE company SET walletBalance = :balance WHERE id = :id")
    suspend fun updateBalance(balance: Double, id: Long)

    // Overwrites the fields of the existing company row with the given id
    @Query("UPDATE company SET address = :address, email = :email, cityId = :cityId, cityName = :cityName, paused = :paused, walletBalance = :walletBalance WHERE id = :id")
    suspend fun insertAndReplace(address: String,id: Long,email: String,cityId: Long,cityName: String,paused: Boolean,walletBalance: Double): Int
}
