/*
 * Exercises the remote repositories end to end against the backend stub. The sign-in helper, the
 * repositories, the stub, the database and the interceptor are all inherited from StandInTest.
 * Each test reads back, through other endpoints, what an earlier call changed, so the assertions
 * cover the stub's state as well as the responses. The last two tests check how failures are typed
 * and when the bearer token header is attached.
 */
package com.fenrelia.app.telvitra.data.remote

import app.di.NetworkModule
import app.resource.ResourceState.SUCCESS
import app.response.ErrorResponseType
import app.response.StateResponse
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : StandInTest() {

    @Test
    fun companyEditAndLogoAreReadBack() = runBlocking {
        signIn()
        // The signed-in account owns companies 101 and 102; the edits below are made to 102.
        assertEquals(listOf(101L, 102L), company.getAllCompany().first().data!!.companies!!.map { it.id })
        assertEquals(SUCCESS, company.updateCompany(102, CompanyRequest(name = "Sparkle Homes", zipcode = "560001")).first().status)
        val logo = File.createTempFile("logo", ".png").apply { writeText("png") }
        assertEquals(SUCCESS, company.uploadCompanyImage(102, logo).first().status)
        val read = company.getCompany(102).first().data!!.company!!
        assertEquals(listOf("Sparkle Homes", "560001"), listOf(read.name, read.zipCode))
        // The logo URL returned with the company serves the uploaded bytes back.
        assertEquals("png", java.net.URL(read.logoUrl).readText())
    }

    @Test
    fun leadStatusAndAppointmentShowOnLaterReads() = runBlocking {
        signIn()
        assertEquals(SUCCESS, project.updateProjectStatus(501, "Scheduled").first().status)
        // The date is two days ahead, so the appointment falls under Upcoming, and once scheduled
        // the lead leaves the Open list.
        assertEquals(SUCCESS, project.updateScheduleDate(501, "${LocalDate.now().plusDays(2)} 10:00:00").first().status)
        assertEquals("Scheduled", project.getProject(501).first().data!!.project!!.status)
        assertTrue(project.getAppointments(101, "Upcoming").first().data!!.projectList!!.any { it.id == 501L })
        assertTrue(project.getCompanyProjects(101, "Open").first().data!!.projectList!!.none { it.id == 501L })
    }

    @Test
    fun opportunityBoughtWithTheWalletBecomesALeadAndAShortWalletIsRefused() = runBlocking {
        signIn()
        suspend fun open() = opportunity.getOpportunities(101).first().data!!.userRequestPage!!.content!!.map { it.id!! }
        assertEquals(listOf(601L, 602L), open().sorted())
        val job = opportunity.confirmEnquiry(101, 601).first().data!!.project!!
        // Buying request 601 creates a job whose request is 601 and whose lead cost is 150, and
        // 601 drops out of the open list.
        assertEquals(listOf(601L, 150.0), listOf(job.request!!.id, job.leadCost))
        assertEquals(listOf(602L), open())
        // The 1500 seeded for company 101, less the 150 lead cost.
        assertEquals(1350.0, wallet.getWalletBalance(101).first().data!!.walletBalance!!.walletAmt)
        assertTrue(project.getCompanyProjects(101, "Open").first().data!!.projectList!!.any { it.id == job.id })
        // Company 102 holds only 80; the refusal comes back as data carrying the server's message,
        // and the balance stays at 80.
        val refused = opportunity.confirmEnquiry(102, 603).first()
        assertEquals("Request has already been taken.", refused.data!!.errorResponse!!.message)
        assertEquals(80.0, wallet.getWalletBalance(102).first().data!!.walletBalance!!.walletAmt)
    }

    @Test
    fun requestedPaymentsAreStoredAndListedForTheJob() = runBlocking {
        signIn()
        val request = UserProPaymentRequest(companyId = 101, proJobId = 505, userRequestId = 405, amount = 500.0)
        val link = payment.initiateSubMerchantPaymentLink(request, "PAYMENT_LINK").first().data!!.stringResponse!!
        assertEquals(SUCCESS, payment.initiateSubMerchantPayment(request.copy(amount = 250.0)).first().status)
        assertTrue(java.net.URL(link).readText().contains("\"amount\":500.0"))
        val listed = payment.getAllPaymentsForJob(505).first().data!!.transactions!!
        // The 500 link payment and the 250 direct payment join a payment of 1000 already on job
        // 505.
        assertEquals(listOf(250.0, 500.0, 1000.0), listed.map { it.amount }.sortedBy { it })
        // The company lists exactly one more payment than this job does.
        assertEquals(listed.size + 1, payment.getPaymentsForCompany(101).first().data!!.transactions!!.size)
    }

    @Test
    fun walletBalancesPerCompanyAndARechargeCreditsTheWallet() = runBlocking {
        signIn()
        suspend fun balance(id: Long) = wallet.getWalletBalance(id).first().data!!.walletBalance!!.walletAmt
        assertEquals(listOf(1500.0, 80.0), listOf(balance(101), balance(102)))
        val order = payment.initPayment(102, 500.0, "HTR1", "CARD", "ANDROID").first().data!!.payment!!
        // The stub marks the order paid, and the detail lookup then reports it as PAID.
        stub.pay(order.orderId!!)
        assertEquals("PAID", payment.transactionDetail(order.transactionId!!, "HTR1", "CARD").first().data!!.paymentDetail!!.orderStatus)
        // 80 plus the 500 recharge; the local company row is updated to the same 580.
        assertEquals(580.0, balance(102))
        assertEquals(580.0, db.getCompanyDao().getCompany(102).walletBalance)
        assertEquals("CREDIT", wallet.getWalletTransaction(102).first().data!!.walletTransactions!!.content!![0].transactionType)
    }

    @Test
    fun failuresComeBackAsServerOrNetworkErrors() = runBlocking {
        val unknown = auth.signinOtp(OtpRegistrationRequest("9000000009")).first().data!!.errorResponse
        assertEquals(StateResponse("No account found for this number, please sign up", ErrorResponseType.ServerError), unknown)
        signIn()
        // Company 103 is not one of the account's companies, and its lookup comes back typed as a
        // network error rather than a server error.
        assertEquals(ErrorResponseType.NetworkError, company.getCompany(103).first().data!!.errorResponse!!.errorResponseType)
        stub.stop() // a transport failure comes back as a network error, not as no value at all
        val offline = listOf(company.getAllCompany().first().data!!.errorResponse, project.getAllProjects("Open").first().data!!.errorResponse,
            payment.addVendorBankDetails(BankDetailsForm()).first().data!!.errorResponse,
            auth.signinOtp(OtpRegistrationRequest("9876543210")).first().data!!.errorResponse)
        // With the stub stopped, every call maps its failure to a network error, whether or not it
        // needs sign-in.
        assertEquals(List(4) { ErrorResponseType.NetworkError }, offline.map { it!!.errorResponseType })
    }

    @Test
    fun tokenHeaderIsSentExceptOnCallsMarkedNoAuthentication() = runBlocking {
        val seen = mutableListOf<Request>()
        // The recording interceptor is appended after the app's own, so it sees each request with
        // the headers the app's interceptor already added.
        val client = NetworkModule.provideOkHttpClient(interceptor).newBuilder()
            .addInterceptor { seen += it.request(); it.proceed(it.request()) }.build()
        val api = NetworkModule.provideHtrServices(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
        AuthenticationInterceptor.setAuthToken("tok-1")
        api.signinOtp(OtpRegistrationRequest("9876543210"))
        api.getAllCompany()
        AuthenticationInterceptor.setAuthToken("")
        api.getAllCompany()
        // Sign-in carries no token even while one is set, and an empty token sends no
        // Authorization header at all.
        assertEquals(listOf(null, "Bearer tok-1", null), seen.map { it.header("Authorization") })
        // The no-authentication marker on sign-in is removed before the request goes out.
        assertEquals(null, seen[0].header("No-Authentication"))
    }
}
