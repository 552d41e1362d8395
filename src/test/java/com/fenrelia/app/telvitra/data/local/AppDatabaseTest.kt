/*
 * Builds the real database through DatabaseModule under Robolectric and checks DAO behaviour end
 * to end. On the token side it covers insert replacing a row, the row count from an email update,
 * and clearing the token. On the company side it covers a duplicate insert, a balance update, a
 * lookup by id and deleteAll.
 */
package com.fenrelia.app.telvitra.data.local

import app.di.DatabaseModule
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun tokenAndCompanyRoundTripThroughTheDaos() = runBlocking {
        val db = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
        val tokens = db.getAuthTokenDao()
        tokens.insert(AuthTokenEntity(registration_token = "reg-1", phoneNumber = "9800000001"))
        // Both entities keep the default key 0. The expected row at 499 has a null registration
        // token, so this insert replaced the first row rather than merging with it.
        tokens.insert(AuthTokenEntity(userId = 41, auth_token = "tok-1", phoneNumber = "9800000001", name = "Asha"))
        // The update reports the number of changed rows: one row matches the phone.
        assertEquals(1, tokens.updateEmail("asha@example.com", "9800000001"))
        assertEquals(AuthTokenEntity(0, null, "tok-1", 41, "9800000001", null, "Asha", "asha@example.com"), tokens.searchByPk(0))
        tokens.nullifyToken()
        assertNull(tokens.searchByPhoneNumber("9800000001")!!.auth_token)

        val companies = db.getCompanyDao()
        // The long latitude has to survive storage exactly, because the equality check at 508
        // compares whole entities.
        val company = CompanyEntity(7, "Spark Fix", cityId = 3, cityName = "Pune", maxLatitude = 18.634_567_890_123_45, paused = false, walletBalance = 250.5, verified = true, status = "ACTIVE")
        companies.insert(company)
        // Inserting the same company twice still leaves one row, as the single-element list at 508
        // shows.
        companies.insert(company)
        companies.updateBalance(99.25, 7)
        assertEquals(listOf(company.copy(walletBalance = 99.25)), companies.getAllCompanies())
        assertEquals("Pune", companies.getCompany(7).cityName)
        // deleteAll runs on Dispatchers.IO instead of the test thread.
        withContext(Dispatchers.IO) { companies.deleteAll() }
        assertEquals(emptyList<CompanyEntity>(), companies.getAllCompanies())
        db.close()
    }
}
