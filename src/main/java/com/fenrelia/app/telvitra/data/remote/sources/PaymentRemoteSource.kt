/*
 * Declares the payment calls: gateway and bank setup for a company, starting a payment, reading
 * one transaction, and listing payments by user, job or company. Results come as a Flow of a
 * retrofit Response, and the sub-merchant and upload calls reply only with a StringDTO.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface PaymentRemoteSource {

    suspend fun getPaymentGatewayDetailsByProId(companyId : Long):Flow<Response<ProPaymentGatewayDTO>>

    /**
     * amount is a Double and paymentMode and platformType are free strings, so the interface
     * enforces no range or allowed values; transactionDetail takes the same orderId and
     * paymentMode parameters.
     */
    suspend fun initPayment(companyId : Long, amount:Double, orderId : String, paymentMode : String, platformType : String):Flow<Response<PaymentInitDTO>>

    suspend fun transactionDetail(transactionId : Long, orderId : String, paymentMode : String):Flow<Response<PaymentDetailDTO>>

    /**
     * The three list calls share UserProPaymentDTO and differ only in the id they take: user, job
     * or company.
     */
    suspend fun getAllPayments(userId : Long):Flow<Response<UserProPaymentDTO>>

    suspend fun getAllPaymentsForJob(jobId : Long):Flow<Response<UserProPaymentDTO>>

    suspend fun getPaymentsForCompany(companyId: Long):Flow<Response<UserProPaymentDTO>>

    suspend fun initiateSubMerchantPayment(userProPaymentRequest: UserProPaymentRequest):Flow<Response<StringDTO>>

    /**
     * Takes the same request as initiateSubMerchantPayment plus a platformType string.
     */
    suspend fun initiateSubMerchantPaymentLink(userProPaymentRequest: UserProPaymentRequest, platformType : String):Flow<Response<StringDTO>>

    suspend fun addVendorBankDetails(bankDetailsForm: BankDetailsForm):Flow<Response<ProPaymentGatewayDTO>>

    /**
     * Takes one non-null part and replies with a StringDTO rather than the gateway details.
     */
    suspend fun uploadBankAccountDocument(companyId: Long,file : MultipartBody.Part):Flow<Response<StringDTO>>
}
