/*
 * Declares payment calls for companies, users and jobs: listing payments, reading one transaction,
 * gateway details, starting payments, sub-merchant payments and links, and vendor bank details.
 * Every call is a suspend function returning a Flow of Resource<PaymentResponse>, so all results
 * share one response type.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.PaymentResponse
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface PaymentApi {

    suspend fun getPaymentsForCompany(
        companyId: Long
    ): Flow<Resource<PaymentResponse>>

    suspend fun getAllPayments(
        userId: Long
    ): Flow<Resource<PaymentResponse>>

    suspend fun getAllPaymentsForJob(
        jobId: Long
    ): Flow<Resource<PaymentResponse>>

    suspend fun transactionDetail(
        transactionId: Long,
        orderId: String,
        paymentMode: String
    ): Flow<Resource<PaymentResponse>>

    suspend fun getPaymentGatewayDetailsByProId(
        companyId: Long
    ): Flow<Resource<PaymentResponse>>

    /**
     * The amount is a Double, while orderId, paymentMode and platformType are free strings. The
     * same orderId and paymentMode pair is what transactionDetail takes alongside a transactionId.
     */
    suspend fun initPayment(
        companyId: Long,
        amount: Double,
        orderId: String,
        paymentMode: String,
        platformType: String,
    ): Flow<Resource<PaymentResponse>>

    suspend fun initiateSubMerchantPayment(
        userProPaymentRequest: UserProPaymentRequest,
    ): Flow<Resource<PaymentResponse>>

    suspend fun initiateSubMerchantPaymentLink(
        userProPaymentRequest: UserProPaymentRequest,
        platformType: String
    ): Flow<Resource<PaymentResponse>>

    suspend fun addVendorBankDetails(
        bankDetailsForm: BankDetailsForm
    ): Flow<Resource<PaymentResponse>>

    suspend fun uploadBankAccountDocument(
        companyId: Long,
        file: MultipartBody.Part
    ): Flow<Resource<PaymentResponse>>
}
