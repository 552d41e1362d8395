/*
 * Wraps each payment endpoint of HtrServices in a cold Flow that makes one network call only when
 * collected and emits its Retrofit Response once. Every method runs the same steps: call the
 * service, log the message, status code, body data, error body and success flag, then emit the
 * response unchanged. Non-2xx replies therefore reach the caller as ordinary Responses rather than
 * exceptions. A catch stage after each flow logs upstream failures, rethrows
 * IllegalArgumentException and emits failedResponse(it) for everything else. Calls share no state
 * apart from the injected service, and each new collection repeats the request.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * The service is the only dependency, and every override forwards its arguments to the service
 * method of the same name; transactionDetail is the one method that adds an argument of its own.
 */
class PaymentRemoteSourceImpl(private val htrServicesApi: HtrServices) : PaymentRemoteSource {

    /**
     * Nothing runs when this suspend function returns. The bank details form is sent only when the
     * returned flow is collected, and collecting it twice posts it twice.
     */
    override suspend fun addVendorBankDetails(bankDetailsForm: BankDetailsForm): Flow<Response<ProPaymentGatewayDTO>> = flow {
        // A Retrofit suspend call that returns Response completes normally for error statuses too,
        // so those do not take the catch path. Exceptions such as network or conversion failures
        // do.
        val result = htrServicesApi.addVendorBankDetails(bankDetailsForm)
        Logger.log("add bank details impl: ${result.message()}")
        Logger.log("add bank details impl: ${result.code()}")
        // body() is null for unsuccessful responses, so the safe call makes the log show null
        // instead of failing.
        Logger.log("add bank details impl: ${result.body()?.data}")
        Logger.log("add bank details impl: ${result.errorBody()}")
        Logger.log("add bank details impl: ${result.code()}")
        Logger.log("add bank details impl: ${result.isSuccessful}")
        // Emits exactly one Response, whether it reports success or failure. The caller decides
        // success from its fields.
        emit(result)
    }.catch {
        // Flow.catch sees only exceptions from the block above it, that is, the service call and
        // the logging. An exception thrown by the collector while it handles the emitted Response
        // passes through untouched.
        Logger.log("error loading reserved event $it")
        // Only IllegalArgumentException reaches the collector. Any other failure, such as a
        // network or parsing error, is logged and emitted as an error response.
        if (it is IllegalArgumentException) { throw it}
        // The exception stopped the block before its own emit, so the collector still receives
        // exactly one item: the failure response instead of the real one.
        emit(failedResponse(it))
    }

    /**
     * Same pattern as addVendorBankDetails: one emission on success, and an error response on
     * any failure except IllegalArgumentException.
     */
    override suspend fun getAllPayments(userId: Long): Flow<Response<UserProPaymentDTO>> = flow {
        // The userId is passed through as is, with no check for zero or negative ids, so whatever
        // the server answers for them is emitted.
        val result = htrServicesApi.getAllPayments(userId)
        Logger.log("get all sub merchant payments impl: ${result.message()}")
        Logger.log("get all sub merchant payments impl: ${result.code()}")
        Logger.log("get all sub merchant payments impl: ${result.body()?.data}")
        Logger.log("get all sub merchant payments impl: ${result.errorBody()}")
        Logger.log("get all sub merchant payments impl: ${result.code()}")
        Logger.log("get all sub merchant payments impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        // Rethrowing keeps argument errors visible to the collector. Everything else becomes an
        // error response.
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }


    /**
     * This has the same structure as getAllPayments but is keyed by job id, and it emits the same
     * UserProPaymentDTO response type.
     */
    override suspend fun getAllPaymentsForJob(jobId: Long): Flow<Response<UserProPaymentDTO>> = flow {
        val result = htrServicesApi.getAllPaymentsForJob(jobId)
        Logger.log("get all sub merchant payments for job impl: ${result.message()}")
        Logger.log("get all sub merchant payments for job impl: ${result.code()}")
        Logger.log("get all sub merchant payments for job impl: ${result.body()?.data}")
        Logger.log("get all sub merchant payments for job impl: ${result.errorBody()}")
        Logger.log("get all sub merchant payments for job impl: ${result.code()}")
        Logger.log("get all sub merchant payments for job impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * The parameter is named companyId while the service method is named by pro id; the value is
     * forwarded unchanged.
     */
    override suspend fun getPaymentGatewayDetailsByProId(companyId: Long): Flow<Response<ProPaymentGatewayDTO>> = flow {
        val result = htrServicesApi.getPaymentGatewayDetailsByProId(companyId)
        Logger.log("get payment gateway details impl: ${result.message()}")
        Logger.log("get payment gateway details impl: ${result.code()}")
        Logger.log("get payment gateway details impl: ${result.body()?.data}")
        Logger.log("get payment gateway details impl: ${result.errorBody()}")
        Logger.log("get payment gateway details impl: ${result.code()}")
        Logger.log("get payment gateway details impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * This emits the same response type as getAllPayments, scoped by company id instead of user
     * id.
     */
    override suspend fun getPaymentsForCompany(companyId: Long): Flow<Response<UserProPaymentDTO>> = flow {
        val result = htrServicesApi.getPaymentsForCompany(companyId)
        Logger.log("get company sub merchant payments impl: ${result.message()}")
        Logger.log("get company sub merchant payments impl: ${result.code()}")
        Logger.log("get company sub merchant payments impl: ${result.body()?.data}")
        Logger.log("get company sub merchant payments impl: ${result.errorBody()}")
        Logger.log("get company sub merchant payments impl: ${result.code()}")
        Logger.log("get company sub merchant payments impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * All five values are forwarded in order to the init endpoint. The amount stays the caller's
     * Double with no rounding here, and platformType is chosen by the caller rather than fixed.
     */
    override suspend fun initPayment(companyId: Long, amount: Double, orderId: String, paymentMode: String, platformType: String)
    : Flow<Response<PaymentInitDTO>> = flow {
        val result = htrServicesApi.initPayment(companyId, amount, orderId, paymentMode, platformType)
        Logger.log("init payment impl: ${result.message()}")
        Logger.log("init payment impl: ${result.code()}")
        Logger.log("init payment impl: ${result.body()?.data}")
        Logger.log("init payment impl: ${result.errorBody()}")
        Logger.log("init payment impl: ${result.code()}")
        Logger.log("init payment impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * This returns a StringDTO response, and the collector still has to read success from the
     * Response fields.
     */
    override suspend fun initiateSubMerchantPayment(userProPaymentRequest: UserProPaymentRequest)
    : Flow<Response<StringDTO>> = flow {
        val result = htrServicesApi.initiateSubMerchantPayment(userProPaymentRequest)
        Logger.log("initiate sub merchant payment impl: ${result.message()}")
        Logger.log("initiate sub merchant payment impl: ${result.code()}")
        Logger.log("initiate sub merchant payment impl: ${result.body()?.data}")
        Logger.log("initiate sub merchant payment impl: ${result.errorBody()}")
        Logger.log("initiate sub merchant payment impl: ${result.code()}")
        Logger.log("initiate sub merchant payment impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * This differs from initiateSubMerchantPayment only in the extra platformType forwarded to the
     * link endpoint.
     */
    override suspend fun initiateSubMerchantPaymentLink(userProPaymentRequest: UserProPaymentRequest, platformType: String)
    : Flow<Response<StringDTO>> = flow {
        val result = htrServicesApi.initiateSubMerchantPaymentLink(userProPaymentRequest, platformType)
        Logger.log("initiate sub merchant payment impl: ${result.message()}")
        Logger.log("initiate sub merchant payment impl: ${result.code()}")
        Logger.log("initiate sub merchant payment impl: ${result.body()?.data}")
        Logger.log("initiate sub merchant payment impl: ${result.errorBody()}")
        Logger.log("initiate sub merchant payment impl: ${result.code()}")
        Logger.log("initiate sub merchant payment impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    override suspend fun transactionDetail(transactionId: Long, orderId: String, paymentMode: String)
    : Flow<Response<PaymentDetailDTO>> = flow {
        // Unlike initPayment, the platform argument here is the constant "ANDROID", passed as the
        // third argument between orderId and paymentMode, so callers cannot choose it.
        val result = htrServicesApi.transactionDetail(transactionId, orderId, "ANDROID", paymentMode)
        Logger.log("payment detail impl: ${result.message()}")
        Logger.log("payment detail impl: ${result.code()}")
        Logger.log("payment detail impl: ${result.body()?.data}")
        Logger.log("payment detail impl: ${result.errorBody()}")
        Logger.log("payment detail impl: ${result.code()}")
        Logger.log("payment detail impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }

    /**
     * The multipart part is handed to the service as the caller built it; this layer neither
     * inspects nor rebuilds it. As in the other methods, the catch below turns an upload failure
     * into an error response.
     */
    override suspend fun uploadBankAccountDocument(companyId: Long, file: MultipartBody.Part)
    : Flow<Response<StringDTO>> = flow {
        val result = htrServicesApi.uploadBankAccountDocument(companyId, file)
        Logger.log("upload bank account documents impl: ${result.message()}")
        Logger.log("upload bank account documents impl: ${result.code()}")
        Logger.log("upload bank account documents impl: ${result.body()?.data}")
        Logger.log("upload bank account documents impl: ${result.errorBody()}")
        Logger.log("upload bank account documents impl: ${result.code()}")
        Logger.log("upload bank account documents impl: ${result.isSuccessful}")
        emit(result)
    }.catch {
        Logger.log("error loading reserved event $it")
        if (it is IllegalArgumentException) { throw it}
        emit(failedResponse(it))
    }
}
