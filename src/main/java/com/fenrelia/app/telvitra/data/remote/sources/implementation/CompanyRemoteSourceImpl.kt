/*
 * Exposes the company, review, service, payment-config, pro-config, logo-upload and
 * email-verification calls of HtrServices as Flows of Retrofit Response, as the
 * CompanyRemoteSource interface requires. Calling a method sends nothing: the service call runs
 * each time the returned Flow is collected, so collecting it twice sends the request twice. Each
 * collection yields one Response, either the server's whatever its status or the one
 * failedResponse builds from a thrown exception, except that an IllegalArgumentException ends the
 * flow with that exception. The only state is the injected service, so the methods can be called
 * in any order.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody

import retrofit2.Response

import logging.Logger

/**
 * Wraps each HtrServices call in a cold Flow that emits the service's Response unchanged. Every
 * method follows the same pattern: log the response fields, emit once, then filter errors in
 * catch.
 */
class CompanyRemoteSourceImpl(
    private val htrServicesApi: HtrServices
) : CompanyRemoteSource {


    /**
     * Yields the company list as CompaniesDTO in body() on a successful status. Being suspend adds
     * nothing here, because the request itself waits inside the flow block until collection.
     */
    override suspend fun getAllCompany(): Flow<Response<CompaniesDTO>> {
        return flow {
            // An unsuccessful HTTP status still arrives here as a normal Response and is
            // emitted. Only thrown exceptions reach the catch below.
            val response = htrServicesApi.getAllCompany()
            // The log calls run before emit, so if any of them throws, that exception counts as
            // upstream and the received response is replaced by the failedResponse one.
            Logger.log("companies impl: ${response.code()}")
            Logger.log("companies impl: ${response.message()}")
            // Retrofit leaves body() null for a non-2xx status, so the safe call logs null instead
            // of throwing. The data property is read only for this log.
            Logger.log("companies impl: ${response.body()?.data}")
            // Interpolation logs the errorBody object itself and does not read its stream, so its
            // content is still there for a later reader.
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.isSuccessful}")
            // emit is the last statement, so nothing upstream can fail after it. An exception the
            // collector throws while handling this value is downstream, so the catch operator
            // skips it and it propagates to the collector.
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            // Any other upstream failure is emitted as an error response, which collectors report
            // as a network error. An IllegalArgumentException is rethrown and reaches the
            // collector.
            if (error is IllegalArgumentException) throw error
            // Emitting inside catch swaps the failure for a single value and then completes the
            // flow normally, so the collector sees no exception.
            emit(failedResponse(error))
        }
    }

    /**
     * Sends the external project form for the given company and yields a StringDTO response.
     */
    override suspend fun createExternalProject(
        companyId: Long,
        externalProjectForm: ExternalProjectForm
    ): Flow<Response<StringDTO>> {
        return flow {
            // Both arguments pass through unchanged. A zero or negative companyId is not checked
            // here and reaches the server as is.
            val response = htrServicesApi.createExternalProject(companyId, externalProjectForm)
            Logger.log("Create External Project impl: ${response.code()}")
            Logger.log("Create External Project impl: ${response.message()}")
            Logger.log("Create External Project impl: ${response.body()?.data}")
            Logger.log("Create External Project impl: ${response.errorBody()}")
            Logger.log("Create External Project impl: ${response.errorBody()}")
            Logger.log("Create External Project impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            // As in getAllCompany, failures other than IllegalArgumentException are emitted as an
            // error response.
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Yields one company as CompanyDTO. The path is the same as in getAllCompany: log, emit, then
     * swap any exception other than IllegalArgumentException for a failedResponse value.
     */
    override suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>> {
        return flow {
            // Every call, including a repeat collection of the same Flow, goes to the service
            // again. Nothing is cached here.
            val response = htrServicesApi.getCompany(companyId)
            Logger.log("company impl: ${response.code()}")
            Logger.log("company impl: ${response.message()}")
            Logger.log("company impl: ${response.body()?.data}")
            Logger.log("company impl: ${response.errorBody()}")
            Logger.log("company impl: ${response.errorBody()}")
            Logger.log("company impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Yields the reviews of one company as ReviewsDTO.
     */
    override suspend fun getCompanyReview(companyId: Long): Flow<Response<ReviewsDTO>> {
        return flow {
            // The service method is getCompanyReviews, plural, while this override is singular.
            // Keep both names in mind when searching for callers.
            val response = htrServicesApi.getCompanyReviews(companyId)
            Logger.log("company reviews impl: ${response.code()}")
            Logger.log("company reviews impl: ${response.message()}")
            Logger.log("company reviews impl: ${response.body()?.data}")
            Logger.log("company reviews impl: ${response.errorBody()}")
            Logger.log("company reviews impl: ${response.errorBody()}")
            Logger.log("company reviews impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Yields the services of one company as ServiceDTO, through the service's getServices.
     */
    override suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>> {
        return flow {
            val response = htrServicesApi.getServices(companyId)
            Logger.log("company services impl: ${response.code()}")
            Logger.log("company services impl: ${response.message()}")
            Logger.log("company services impl: ${response.body()?.data}")
            Logger.log("company services impl: ${response.errorBody()}")
            Logger.log("company services impl: ${response.errorBody()}")
            Logger.log("company services impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Takes no arguments, so every collection fetches the same payment configuration again.
     */
    override suspend fun getPaymentConfigKeyDetails(): Flow<Response<PaymentConfigDTO>> {
        return flow {
            val response = htrServicesApi.getPaymentConfigKeyDetails()
            Logger.log("Get Payment Config Details: ${response.code()}")
            Logger.log("Get Payment Config Details: ${response.message()}")
            Logger.log("Get Payment Config Details: ${response.body()?.data}")
            Logger.log("Get Payment Config Details: ${response.errorBody()}")
            Logger.log("Get Payment Config Details: ${response.errorBody()}")
            Logger.log("Get Payment Config Details: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Asks the server to send a verification link for the given address and yields a StringDTO
     * response.
     */
    override suspend fun sendEmailVerificationLink(companyId: Long, emailId: String): Flow<Response<StringDTO>> {
        return flow {
            // emailId is forwarded exactly as received, with no trimming or format check, so any
            // validation has to happen before this call.
            val response = htrServicesApi.sendEmailVerificationLink(companyId, emailId)
            Logger.log("Get Payment Config Details: ${response.code()}")
            Logger.log("Get Payment Config Details: ${response.message()}")
            Logger.log("Get Payment Config Details: ${response.body()?.data}")
            Logger.log("Get Payment Config Details: ${response.errorBody()}")
            Logger.log("Get Payment Config Details: ${response.errorBody()}")
            Logger.log("Get Payment Config Details: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Sends the company changes and yields the company as CompanyDTO. Its log lines use the same
     * prefix as getAllCompany and uploadCompanyLogo.
     */
    override suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Response<CompanyDTO>> {
        return flow {
            // The request object is passed to the service untouched. If the flow is collected
            // again, the same request is sent again.
            val response = htrServicesApi.updateCompany(companyId, companyRequest)
            Logger.log("companies impl: ${response.code()}")
            Logger.log("companies impl: ${response.message()}")
            Logger.log("companies impl: ${response.body()?.data}")
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * Uploads a logo part built by the caller and yields the company as CompanyDTO.
     */
    override suspend fun uploadCompanyLogo(
        companyId: Long,
        file: MultipartBody.Part
    ): Flow<Response<CompanyDTO>> {
        return flow {
            // The part is forwarded as given. Its content type and form field name are whatever
            // the caller set when building it.
            val response = htrServicesApi.uploadCompanyLogo(companyId, file)
            Logger.log("companies impl: ${response.code()}")
            Logger.log("companies impl: ${response.message()}")
            Logger.log("companies impl: ${response.body()?.data}")
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.errorBody()}")
            Logger.log("companies impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            if (error is IllegalArgumentException) throw error
            emit(failedResponse(error))
        }
    }

    /**
     * The companyId parameter is passed to the service as the pro id, and the result is a
     * ProConfigDTO.
     */
    override suspend fun getProConfigByProId(companyId: Long): Flow<Response<ProConfigDTO>> {
        return flow {
            val response = htrServicesApi.getProConfigByProId(companyId)
            Logger.log("Get Pro Config impl: ${response.code()}")
            Logger.log("Get Pro Config impl: ${response.message()}")
            Logger.log("Get Pro Config impl: ${response.body()?.data}")
            Logger.log("Get Pro Config impl: ${response.errorBody()}")
            Logger.log("Get Pro Config impl: ${response.errorBody()}")
            Logger.log("Get Pro Config impl: ${response.isSuccessful}")
            emit(response)
        }.catch { error ->
            Logger.log("error loading reserved event $error")
            // Only IllegalArgumentException escapes to the collector. Every other upstream
            // exception is logged and emitted as an error response.
            if (error is IllegalArgumentException) throw error
            // As in every method here, the failedResponse value has the same Response type as the
            // success path, so collectors tell the two apart by inspecting the Response.
            emit(failedResponse(error))
        }
    }


}
