package com.fenrelia.app.telvitra.data.remote

import app.di.DatabaseModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.resource.ResourceState
import backend.BackendStub
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val phone = "9876543210"
    private val stub = BackendStub.start(0, Paths.get("stubs/backend/seed.json"))
    init { System.setProperty("app.baseUrl", stub.url()) }
    private val app = RuntimeEnvironment.getApplication()
    private val db = DatabaseModule.provideDatabase(app)
    private val prefs = AutoAuthPrefsManager(app)
    private val htr = NetworkModule.provideHtrServices(NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(AuthenticationInterceptor(db.getAuthTokenDao(), db.getCompanyDao(), prefs)),
        NetworkModule.provideMoshi()))
    private val auth = RepositoryModule.provideAuthTokenRepository(NetworkModule.provideAuthTokenRemoteSource(htr),
        db.getAuthTokenDao(), db.getCompanyDao(), StringDTOMapper(), AuthTokenDTOMapper(), AuthTokenDTOMapperAfterVerification(),
        AuthTokenEntityMapper(), prefs, UserDTOMapper())

    @After
    fun stop() = stub.stop()

    private fun verify(otp: (String) -> String) = runBlocking {
        val sent = auth.signinOtp(OtpRegistrationRequest(phone)).first()
        assertEquals(ResourceState.SUCCESS, sent.status)
        auth.verifySigninOtp(OtpVerificationRequest(sent.data!!.registrationToken!!, otp(stub.lastOtp(phone)))).first()
    }

    @Test
    fun signInByPhoneAndOtpRestoresTheSameUser() = runBlocking {
        val signedIn = verify { it }
        assertEquals(ResourceState.SUCCESS, signedIn.status)
        assertEquals(listOf("Cool Air Services", "Sparkle Home Care"), signedIn.data!!.companies!!.map { it.name })
        val current = auth.getCurrentUser().first()
        assertEquals(signedIn.data!!.authToken, current.data!!.authToken)
        assertEquals(phone, current.data!!.phoneNumber)
    }

    @Test
    fun wrongOtpComesBackAsTheErrorShown() {
        val failed = verify { if (it == "000000") "111111" else "000000" }
        assertEquals(ResourceState.ERROR, failed.status)
        assertEquals("Invalid OTP", failed.data!!.errorResponse!!.message)
    }

    @Test
    fun reviewsBodyReadThroughHtrServicesMapsToTheCompanyResponse() = runBlocking {
        AuthenticationInterceptor.setAuthToken(verify { it }.data!!.authToken)
        val reviews = ReviewsDTOMapper().mapToDomainModel(htr.getCompanyReviews(101).body()!!).reviews!!.content!!
        assertEquals(listOf("Rahul Jain", "Divya S"), reviews.map { it.reviewedBy })
        assertEquals(4.0f, reviews[1].value)
        assertNotNull(reviews[0].createdOn)
    }
}
