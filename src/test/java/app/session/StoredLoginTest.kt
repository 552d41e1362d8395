/*
 * Runs the session manager against an in-memory Room database and the real preferences store. It
 * checks that a login is written to preferences and read back, and that logout clears the token
 * but keeps the phone number. It also checks that reloading companies publishes a new list instead
 * of changing the one already shown.
 */
package app.session

import androidx.room.Room
import app.response.AuthToken
import com.fenrelia.app.telvitra.data.local.AppDatabase
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredLoginTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val prefs = AutoAuthPrefsManager(context)
    private val session = SessionManager(db.getAuthTokenDao(), db.getCompanyDao(), prefs)

    /**
     * Blocks for the current value of the preferences flow; writes land asynchronously, so callers
     * wrap reads in waitFor.
     */
    private fun stored() = runBlocking { prefs.preferencesFlow.first() }

    @Test
    fun storedLoginIsReadBackAndClearedOnLogout() {
        prefs.saveAuthenticatedUserToDataStore("9800000001")
        runBlocking { db.getAuthTokenDao().insert(AuthTokenEntity(auth_token = "tok-1", phoneNumber = "9800000001", name = "Asha")) }
        session.login(AuthToken(authToken = "tok-1", phoneNumber = "9800000001"))
        waitFor { stored().auth_token == "tok-1" }
        // Preferences keep only the phone number and token; the name lives in the database row and
        // comes back through loadSession.
        assertEquals(AuthTokenEntity(phoneNumber = "9800000001", auth_token = "tok-1"), stored())
        session.loadSession()
        waitFor { session.currentUser().value != null }
        assertEquals("Asha", session.currentUser().value?.name)

        session.clearAuthToken()
        session.logout()
        waitFor { session.authValue.value == null && stored().auth_token == null }
        assertEquals("9800000001", stored().phoneNumber)
        // The token row sits under key 0, and after clearAuthToken it no longer holds a token.
        assertEquals(null, runBlocking { db.getAuthTokenDao().searchByPk(0) }?.auth_token)
        db.close()
    }

    @Test
    fun companiesLoadedAgainLeaveTheListAlreadyShown() {
        runBlocking { db.getCompanyDao().insert(CompanyEntity(id = 101, name = "Cool Air Services")) }
        session.loadCompaniesFromDb()
        waitFor { session.companies.value?.size == 1 }
        val shown = session.companies.value!!
        runBlocking(Dispatchers.IO) { db.getCompanyDao().deleteAll() }
        session.loadCompaniesFromDb()
        // An identity comparison: the reload after deleteAll must post a different list object,
        // while the earlier list still holds the single company.
        waitFor { session.companies.value !== shown }
        assertEquals(listOf("Cool Air Services"), shown.map { it.name })
        db.close()
    }
}
