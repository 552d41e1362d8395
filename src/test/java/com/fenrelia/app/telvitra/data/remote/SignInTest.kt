package com.fenrelia.app.telvitra.data.remote

import app.resource.ResourceState
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : StandInTest() {

    @Test
    fun signInByPhoneAndOtpRestoresTheSameUser() = runBlocking {
        // With an empty database there is no current user yet, so the first emission is ERROR.
        assertEquals(ResourceState.ERROR, auth.getCurrentUser().first().status)
        val signedIn = verify { it }
        assertEquals(ResourceState.SUCCESS, signedIn.status)
        assertEquals(listOf("Cool Air Services", "Sparkle Home Care"), signedIn.data!!.companies!!.map { it.name })
        val current = auth.getCurrentUser().first()
        assertEquals(signedIn.data!!.authToken, current.data!!.authToken)
        assertEquals("9876543210", current.data!!.phoneNumber)
        // Reduces each company to id, verified, status and proSignUpStatus, so the stored user
        // must keep these fields in order.
        val route = { t: app.response.AuthToken -> t.companies!!.map { listOf(it.id, it.verified, it.status, it.proSignUpStatus) } }
        assertEquals(route(signedIn.data!!), route(current.data!!))
    }

    @Test
    fun wrongOtpComesBackAsTheErrorShown() {
        // Always sends a different six-digit code: "111111" if the real one is "000000", otherwise
        // "000000".
        val failed = verify { if (it == "000000") "111111" else "000000" }
        assertEquals(ResourceState.ERROR, failed.status)
        assertEquals("Invalid OTP", failed.data!!.errorResponse!!.message)
    }

    @Test
    fun reviewsBodyReadThroughHtrServicesMapsToTheCompanyResponse() = runBlocking {
        signIn()
        // signIn installs the token first, because the reviews call for company 101 goes through
        // the authenticated client.
        val reviews = ReviewsDTOMapper().mapToDomainModel(htr.getCompanyReviews(101).body()!!).reviews!!.content!!
        assertEquals(listOf("Rahul Jain", "Divya S"), reviews.map { it.reviewedBy })
        assertEquals(4.0f, reviews[1].value)
        assertNotNull(reviews[0].createdOn)
    }
}
