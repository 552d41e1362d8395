/*
 * Holds session state in LiveData holders that screens observe: the auth token, the company list,
 * one company, the stored user row and a location. Public methods either set values on the main
 * dispatcher or post them from IO coroutines that read the auth-token and company DAOs. Each
 * background method launches its own coroutine in a fresh scope and returns at once, so results
 * arrive later through the LiveData getters, and two calls made in a row have no guaranteed order.
 * Logging in publishes the token and then persists its string through the prefs manager, while
 * logout clears database rows before publishing null.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.logError
import logging.logFunction
import app.response.AuthToken
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.remote.model.City
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.HereLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no state other than the LiveData fields below and the three storage objects it receives.
 */
class SessionManager(
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) {
    /**
     * Written only by setHereLocation.
     */
    private val hereLocationLive = MutableLiveData<HereLocation>()
    /**
     * Nullable so that logout can publish null, which observers see as no token being held.
     */
    private val authValueLive = MutableLiveData<AuthToken?>()
    private val companyLive = MutableLiveData<Company>()
    /**
     * Filled by loadUserDetails from the auth-token row with key 0.
     */
    private val authTokenLive = MutableLiveData<AuthTokenEntity>()
    private val companiesLive = MutableLiveData<ArrayList<Company>>()

    /**
     * Goes through setAuthValue, so the token string is also persisted, but only when the new
     * value differs from the current one.
     */
    fun login(newValue: AuthToken) {
       logFunction(message = "login: setting new value")
       setAuthValue(newValue)
    }

    fun logout() {
       logFunction(message = "logout: nullifying the token")
       // Runs on IO because both DAO calls are database work, and the caller returns before either
       // has run.
       CoroutineScope(Dispatchers.IO).launch {
          var bComplexLog: String? = null
          try {
             // If nullifyToken throws, deleteAll is skipped and control goes straight to the
             // matching catch.
             authTokenDao.nullifyToken()
             companyDao.deleteAll()
          } catch (e: CancellationException) {
             bComplexLog = e.message
             logError(message = "logout: ${e.message}")
          } catch (e: Exception) {
             bComplexLog = bComplexLog + "\n" + e.message
             logError(message = "logout: ${e.message}")
          } finally {
             if (bComplexLog != null)
                logError(message = "logout: $bComplexLog")
             logFunction(message = "logout: finally")
             // With null the saveAuthToken step inside setAuthValue is skipped, so the prefs token
             // is left alone; clearAuthToken removes it separately.
             setAuthValue(null)
          }
       }
    }

    /**
     * Switching to the main dispatcher lets callers on any thread use setValue. The equality check
     * compares list elements, so a list whose elements equal the current ones in the same order
     * triggers no notification.
     */
    private fun setCompaniesValue(companies: ArrayList<Company>) {
       CoroutineScope(Dispatchers.Main).launch {
          if (companiesLive.value != companies) {
             companiesLive.value = companies
          }
       }
    }

    /**
     * Compares with AuthToken equality, so a second login with an equal token neither renotifies
     * observers nor saves again. The token string is saved only when the value changed and its
     * nested authToken is non-null, and the save runs in a further IO coroutine.
     */
    private fun setAuthValue(authToken: AuthToken?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (authValueLive.value != authToken) {
                authValueLive.value = authToken
                authToken?.let {
                    it.authToken?.run {
                        saveAuthToken(this)
                    }
                }
            }
        }
    }

   /**
    * Touches only the token kept by the prefs manager; the database row and the live token stay as
    * they are.
    */
   fun clearAuthToken() {
      CoroutineScope(Dispatchers.IO).launch {
         var bComplexLog: String? = null
         try {
            autoAuthPrefsManager.clearAuthToken()
         } catch (e: CancellationException) {
            bComplexLog = e.message
            logError(message = "auth token: ${e.message}")
         } catch (e: Exception) {
            bComplexLog = bComplexLog + "\n" + e.message
            logError(message = "auth token: ${e.message}")
         } finally {
            if (bComplexLog != null)
               logError(message = "auth token: $bComplexLog")
            logFunction(message = "auth token: finally")
         }
      }
   }

   /**
    * The main-thread switch and the equality check both happen in setCompaniesValue.
    */
   fun setCompanies(newValue: ArrayList<Company>) {
       setCompaniesValue(newValue)
   }

   /**
    * Exposed as read-only LiveData so that only this class can change the value.
    */
   val authValue: LiveData<AuthToken?>
      get() = authValueLive

   val companies: LiveData<ArrayList<Company>>
      get() = companiesLive

   fun loadCompaniesFromDb() {
       CoroutineScope(Dispatchers.IO).launch {
           var bComplexLog: String? = null
           // Each load fills a list of its own. If the DAO read fails, observers keep the
           // previously posted list.
           val companyCache = arrayListOf<Company>()
           try {
               // Each row becomes a Company whose City is built from the row's city id, name and
               // bounding box; the third City argument is always null here.
               companyDao.getAllCompanies().forEach {
                   companyCache.add(
                       Company(
                           it.id,
                           it.name,
                           it.email,
                           it.mobileNumber,
                           it.phoneNumber,
                           it.address,
                           City(
                               it.cityId,
                               it.cityName,
                               null,
                               it.minLongitude,
                               it.minLatitude,
                               it.maxLongitude,
                               it.maxLatitude
                           ),
                           it.zipCode,
                           it.paused,
                           it.logoUrl,
                           it.walletBalance,
                           it.proSignUpStatus,
                           it.verified,
                           it.status,
                           it.isPaidLeadsEnable)
                   )
               }
               // postValue is used because this runs on an IO thread. A later load posts a new
               // list and leaves the one observers hold unchanged.
               companiesLive.postValue(companyCache)
           } catch (e: CancellationException) {
               bComplexLog = e.message
               logError(message = "companies detail: ${e.message}")
           } catch (e: Exception) {
               bComplexLog = bComplexLog + "\n" + e.message
               logError(message = "companies detail: ${e.message}")
           } finally {
               if (bComplexLog != null)
                   logError(message = "companies detail: $bComplexLog")
               logFunction(message = "companies detail: finally")
           }
       }
   }

    fun getCompany(): LiveData<Company> = companyLive

   /**
    * Posts a Company built from the row with this id. If getCompany returns null, every safe call
    * yields null, so observers receive a Company whose fields, including those of its City, are
    * all null instead of receiving no update.
    */
   fun fetchCompany(companyId: Long) {
       CoroutineScope(Dispatchers.IO).launch {
           var bComplexLog: String? = null
           try {
               val company = companyDao.getCompany(companyId)
               companyLive.postValue(
                   Company(
                       company?.id,
                       company?.name,
                       company?.email,
                       company?.mobileNumber,
                       company?.phoneNumber,
                       company?.address,
                       City(
                           company?.cityId,
                           company?.cityName,
                           null,
                           company?.minLongitude,
                           company?.minLatitude,
                           company?.maxLongitude,
                           company?.maxLatitude
                       ),
                       company?.zipCode,
                       company?.paused,
                       company?.logoUrl,
                       company?.walletBalance,
                       company?.proSignUpStatus,
                       company?.verified,
                       company?.status,
                       company?.isPaidLeadsEnable)
               )
           } catch (e: CancellationException) {
               bComplexLog = e.message
               logError(message = "companies detail: ${e.message}")
           } catch (e: Exception) {
               bComplexLog = bComplexLog + "\n" + e.message
               logError(message = "companies detail: ${e.message}")
           } finally {
               if (bComplexLog != null)
                   logError(message = "companies detail: $bComplexLog")
               logFunction(message = "companies detail: finally")
           }

       }
   }

    fun currentUser(): LiveData<AuthTokenEntity> = authTokenLive

    /**
     * Same work as loadUserDetails under a second name.
     */
    fun loadSession() = loadUserDetails()

    fun loadUserDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            var bComplexLog: String? = null
            try {
                // The key is fixed at 0, so only that one row is ever read.
                val authToken = authTokenDao.searchByPk(0)
                authTokenLive.postValue(authToken)
            } catch (e: CancellationException) {
                bComplexLog = e.message
                logError(message = "user details: ${e.message}")
            } catch (e: Exception) {
                bComplexLog = bComplexLog + "\n" + e.message
                logError(message = "user details: ${e.message}")
            } finally {
                if (bComplexLog != null)
                    logError(message = "user details: $bComplexLog")
                logFunction(message = "user details: finally")
            }
        }
    }

    /**
     * Uses setValue directly, so it has to be called on the main thread.
     */
    fun setHereLocation(hereLocation: HereLocation) {
        hereLocationLive.value = hereLocation
    }

   /**
    * Called from setAuthValue after a changed non-null token, and callable directly. The write
    * runs on IO without waiting, and any failure is only logged.
    */
   fun saveAuthToken(token: String) {
      CoroutineScope(Dispatchers.IO).launch {
         var bComplexLog: String? = null
          try {
              autoAuthPrefsManager.saveAuthToken(token)
          } catch (e: CancellationException) {
             bComplexLog = e.message
             logError(message = "city: ${e.message}")
          } catch (e: Exception) {
             bComplexLog = bComplexLog + "\n" + e.message
             logError(message = "city: ${e.message}")
          } finally {
              if (bComplexLog != null)
                  logError(message = "city: $bComplexLog")
              logFunction(message = "city: finally")
          }
      }
   }
}
