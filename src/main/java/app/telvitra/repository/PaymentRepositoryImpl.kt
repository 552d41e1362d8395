/*
 * Turns the payment endpoints' remote responses into Resource values carrying a PaymentResponse,
 * for callers that use the PaymentApi interface. Each public method passes its arguments to
 * PaymentRemoteSource and maps every response that the returned flow emits through the same
 * three-way check: a 200 response with a body becomes success, a response with an error body
 * becomes a fixed network error, and anything else becomes the unknown error built by
 * unknownError. On success, most methods fill a single PaymentResponse field from the body's data.
 * Two of them instead pass the whole body to a DTO mapper.
 */
package app.telvitra.repository

import app.telvitra.api.PaymentApi
import app.response.ErrorResponseType
import app.response.PaymentResponse
import app.response.StateResponse
import app.resource.Resource
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody

/**
 * Holds no state besides its three collaborators, so concurrent calls do not share anything
 * mutable here. The two mappers are only used by initPayment and transactionDetail.
 */
class PaymentRepositoryImpl(
    private val paymentRemoteSource: PaymentRemoteSource,
    private val paymentDTOMapper: PaymentDTOMapper,
    private val paymentDetailDTOMapper: PaymentDetailDTOMapper,
): PaymentApi {

    /**
     * Returns the remote flow wrapped by map, so nothing is requested until the caller collects
     * it.
     */
    override suspend fun getAllPayments(

        userId: Long,

    ): Flow<Resource<PaymentResponse>> {

        // map runs once for each response the remote flow emits, so a source that emits several
        // responses yields the same number of Resource values.
        return paymentRemoteSource.getAllPayments(userId).map {

            // Both checks must hold, so any other successful code is not treated as success. For
            // example, a 201 reply is successful but fails code() == 200. Its errorBody() is null
            // for a successful reply, so it ends in unknownError rather than the network-error
            // branch.
            if (it.isSuccessful && it.code() == 200) {

                // A 200 reply whose body is null yields unknownError. Otherwise the body's data
                // list becomes the transactions field, and the other PaymentResponse fields are
                // left at their defaults.
                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(transactions = data.data)
                    )
                } ?: unknownError()

            } else if (it.errorBody() != null) {

                // The error body is only tested for presence and never read, so whatever the
                // server put in it is replaced by the fixed message. The same text is stored
                // twice: once as the Resource message and once inside the StateResponse that
                // callers can inspect.
                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            } else {

                // Reached when the reply is neither a 200 nor carries an error body.
                unknownError()
            }
        }
    }


    /**
     * Follows the same mapping as getAllPayments, but the list is fetched by companyId instead of
     * userId.
     */
    override suspend fun getPaymentsForCompany(

        companyId: Long,

    ): Flow<Resource<PaymentResponse>> {

        return paymentRemoteSource.getPaymentsForCompany(companyId).map {

            // This uses the same strict 200 check as the other methods, so a 204 with no body also
            // ends in unknownError.
            if (it.isSuccessful && it.code() == 200) {

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(transactions = data.data)
                    )
                } ?: unknownError()

            } else if (it.errorBody() != null) {

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            } else {

                unknownError()
            }
        }
    }

    /**
     * Follows the same mapping as getAllPayments, with the remote call keyed by jobId.
     */
    override suspend fun getAllPaymentsForJob(

        jobId: Long,

    ): Flow<Resource<PaymentResponse>> {
        return paymentRemoteSource.getAllPaymentsForJob(jobId).map {

            if (it.isSuccessful && it.code() == 200) {

                // A successful body again fills only transactions, so a caller reads the same
                // field whether the list came by user, company or job.
                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(transactions = data.data)
                    )
                } ?: unknownError()

            } else if (it.errorBody() != null) {

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            } else {

                unknownError()
            }
        }
    }


    /**
     * All five arguments are forwarded unchanged. No validation happens here, so an empty orderId
     * or a zero or negative amount reaches the remote source as given.
     */
    override suspend fun initPayment(

        companyId: Long,
        amount: Double,
        orderId: String,
        paymentMode: String,
        platformType: String

    ): Flow<Resource<PaymentResponse>> {
        // The arguments are passed by position, so their order must match
        // PaymentRemoteSource.initPayment's parameter order. Swapping paymentMode and platformType
        // would still compile because both are Strings.
        return paymentRemoteSource.initPayment(companyId,amount,orderId,paymentMode,platformType).map {

            if (it.isSuccessful && it.code() == 200) {

                // Unlike the list methods, the whole body goes to paymentDTOMapper, so which
                // PaymentResponse fields are set depends on that mapper.
                it.body()?.let { paymentInitDto ->
                    Resource.success(
                        data = paymentDTOMapper.mapToDomainModel(paymentInitDto)
                    )
                } ?: unknownError()

            } else if (it.errorBody() != null) {

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            } else {

                unknownError()
            }
        }
    }


    /**
     * The request object is passed through untouched, and a successful body's data is exposed as
     * stringResponse.
     */
    override suspend fun initiateSubMerchantPayment(

        userProPaymentRequest: UserProPaymentRequest

    ): Flow<Resource<PaymentResponse>> {

        return paymentRemoteSource.initiateSubMerchantPayment(userProPaymentRequest).map {

            if(it.isSuccessful && it.code() == 200){

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(
                            stringResponse = data.data
                        )
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }

    }

    /**
     * This differs from initiateSubMerchantPayment only in also forwarding platformType and
     * calling the link endpoint. The result still lands in stringResponse.
     */
    override suspend fun initiateSubMerchantPaymentLink(

        userProPaymentRequest: UserProPaymentRequest,
        platformType: String

    ): Flow<Resource<PaymentResponse>> {

        return paymentRemoteSource.initiateSubMerchantPaymentLink(userProPaymentRequest,platformType).map {

            if(it.isSuccessful && it.code() == 200){

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(
                            stringResponse = data.data
                        )
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }
    }

    /**
     * All three identifiers are forwarded by name, so reordering parameters on either side cannot
     * mix up the two Strings.
     */
    override suspend fun transactionDetail(

        transactionId: Long,
        orderId: String,
        paymentMode: String

    ): Flow<Resource<PaymentResponse>> {

        return paymentRemoteSource.transactionDetail(transactionId = transactionId, orderId = orderId, paymentMode = paymentMode).map {

            if(it.isSuccessful && it.code() == 200){

                // The whole body is mapped by paymentDetailDTOMapper rather than by
                // paymentDTOMapper, which is the only use of that mapper.
                it.body()?.let { paymentDetailDTO ->
                    Resource.success(
                        data = paymentDetailDTOMapper.mapToDomainModel(paymentDetailDTO)
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }
    }

    /**
     * A successful reply's data is stored in gateway, the same field
     * getPaymentGatewayDetailsByProId fills, so callers can read both results the same way.
     */
    override suspend fun addVendorBankDetails(

        bankDetailsForm: BankDetailsForm

    ): Flow<Resource<PaymentResponse>> {
        return paymentRemoteSource.addVendorBankDetails(bankDetailsForm).map {

            if(it.isSuccessful && it.code() == 200){

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(
                            gateway = data.data
                        )
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }
    }

    /**
     * The multipart part is handed on as built by the caller, and the data returned on success
     * becomes stringResponse.
     */
    override suspend fun uploadBankAccountDocument(

        companyId: Long,
        file: MultipartBody.Part

    ): Flow<Resource<PaymentResponse>> {
        return paymentRemoteSource.uploadBankAccountDocument(companyId, file).map {

            if(it.isSuccessful && it.code() == 200){

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(
                            stringResponse = data.data
                        )
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                // An upload rejected by the server with an error body is reported with the same
                // fixed network-error text as every other method.
                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }
    }

    /**
     * companyId is passed as the only key for the gateway lookup, and a successful body fills
     * gateway.
     */
    override suspend fun getPaymentGatewayDetailsByProId(

        companyId: Long,

    ): Flow<Resource<PaymentResponse>> {

        // No local caching takes place, so each collection of the returned flow depends entirely
        // on what paymentRemoteSource emits.
        return paymentRemoteSource.getPaymentGatewayDetailsByProId(companyId).map {

            if(it.isSuccessful && it.code() == 200){

                it.body()?.let { data ->
                    Resource.success(
                        data = PaymentResponse(
                            gateway = data.data
                        )
                    )
                } ?: unknownError()

            }else if (it.errorBody() != null){

                Resource.error(
                    message = "Something went wrong",
                    data = PaymentResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    )
                )

            }else{

                unknownError()
            }
        }
    }

    // Fallback result when the response carries neither a usable body nor an error body.
    private fun unknownError(): Resource<PaymentResponse> {
        // The type is again NetworkError, so a caller can tell this case from an error-body reply
        // only by the message text, "Unknown error" versus "Something went wrong". A new instance
        // is built on each call.
        return Resource.error(
            message = "Unknown error",
            data = PaymentResponse(
                errorResponse = StateResponse(
                    message = "Unknown error",
                    errorResponseType = ErrorResponseType.NetworkError
                )
            )
        )
    }
}
