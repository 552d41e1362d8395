package com.fenrelia.app.telvitra.data.remote

import app.di.DatabaseModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.resource.ResourceState
import backend.BackendStub
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.*
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment

/** The repositories as app/di builds them, against the backend stand-in started for each test. */
abstract class StandInTest {
    /**
     * Port 0 lets the stub take a free port. JUnit creates a new instance per test, so each test
     * gets its own stub.
     */
    protected val stub = BackendStub.start(0, Paths.get("stubs/backend/seed.json"))
    /**
     * The init block sits between fields, so the property is set before the network objects below
     * are built.
     */
    init { System.setProperty("app.baseUrl", stub.url()) }
    private val app = RuntimeEnvironment.getApplication()
    protected val db = DatabaseModule.provideDatabase(app)
    private val prefs = AutoAuthPrefsManager(app)
    /**
     * Uses the same token and company DAOs that the repositories below use.
     */
    protected val interceptor = AuthenticationInterceptor(db.getAuthTokenDao(), db.getCompanyDao(), prefs)
    protected val htr = NetworkModule.provideHtrServices(NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(interceptor), NetworkModule.provideMoshi()))
    protected val auth = RepositoryModule.provideAuthTokenRepository(NetworkModule.provideAuthTokenRemoteSource(htr),
        db.getAuthTokenDao(), db.getCompanyDao(), StringDTOMapper(), AuthTokenDTOMapper(), AuthTokenDTOMapperAfterVerification(),
        AuthTokenEntityMapper(), prefs, UserDTOMapper())
    protected val company = RepositoryModule.provideCompanyRepository(NetworkModule.provideCompanyRemoteSource(htr), CompanyDTOMapper(),
        CompaniesDTOMapper(), ReviewsDTOMapper(), ServiceDTOMapper(), StringDTOMapper(), ProConfigDTOMapper(), db.getCompanyDao())
    protected val project = RepositoryModule.provideProjectRepository(NetworkModule.provideProjectRemoteSource(htr), db.getProjectDao(),
        ProjectListDTOMapper(), StringDTOMapper())
    protected val opportunity = RepositoryModule.provideRequestRepository(NetworkModule.provideRequestRemoteSource(htr),
        UserRequestDTOMapper(), ProjectDTOMapper())
    protected val payment = RepositoryModule.providePaymentRepository(NetworkModule.providePaymentRemoteSource(htr),
        PaymentDTOMapper(), PaymentDetailDTOMapper())
    protected val wallet = RepositoryModule.provideWalletRepository(NetworkModule.provideWalletRemoteSource(htr),
        WalletBalanceDTOMapper(), WalletTransactionDTOMapper(), ProfileDetailsDTOMapper(), db.getCompanyDao())

    @After
    fun stop() { stub.stop(); db.close() }

    /**
     * Requests an OTP, checks that it was sent, then verifies with otp applied to the stub's last
     * code for that phone. The identity default sends the right code. The function returns the
     * first verification result.
     */
    protected fun verify(phone: String = "9876543210", otp: (String) -> String = { it }) = runBlocking {
        val sent = auth.signinOtp(OtpRegistrationRequest(phone)).first()
        assertEquals(ResourceState.SUCCESS, sent.status)
        auth.verifySigninOtp(OtpVerificationRequest(sent.data!!.registrationToken!!, otp(stub.lastOtp(phone)))).first()
    }

    /**
     * Stores the token on the static AuthenticationInterceptor, so later requests carry it.
     */
    protected fun signIn() = AuthenticationInterceptor.setAuthToken(verify().data!!.authToken)
}
