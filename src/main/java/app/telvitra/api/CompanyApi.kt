/*
 * Declares the company profile calls: listing and fetching companies, their services, reviews, pro
 * and payment configuration, email verification, external projects, and profile and image updates.
 * All are suspend functions returning a Flow of Resource. Except for getAllCompany and
 * getPaymentConfigKeyDetails, each takes the companyId as a Long.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.CompanyResponse
import app.response.ProConfigResponse
import app.response.PaymentConfigResponse
import app.response.ServiceResponse
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import java.io.File

interface CompanyApi {

    suspend fun getAllCompany(): Flow<Resource<CompanyResponse>>

    suspend fun getCompany(
        companyId: Long
    ): Flow<Resource<CompanyResponse>>

    suspend fun getCompanyServices(
        companyId: Long
    ): Flow<Resource<ServiceResponse>>

    /**
     * Reviews come back as CompanyResponse, the same type as the company itself, not as a separate
     * review type.
     */
    suspend fun getCompanyReviews(
        companyId: Long
    ): Flow<Resource<CompanyResponse>>

    suspend fun getProConfigByProId(
        companyId: Long
    ): Flow<Resource<ProConfigResponse>>

    suspend fun getPaymentConfigKeyDetails(): Flow<Resource<PaymentConfigResponse>>

    suspend fun sendEmailVerificationLink(
        companyId: Long,
        emailId: String
    ): Flow<Resource<StringResponse>>

    suspend fun createExternalProject(
        companyId: Long,
        externalProjectForm: ExternalProjectForm
    ): Flow<Resource<StringResponse>>

    suspend fun updateCompany(
        companyId: Long,
        companyRequest: CompanyRequest
    ): Flow<Resource<CompanyResponse>>

    /**
     * Takes a java.io.File, unlike uploadBankAccountDocument in PaymentApi, which takes an already
     * built MultipartBody.Part.
     */
    suspend fun uploadCompanyImage(
        companyId: Long,
        file: File
    ): Flow<Resource<CompanyResponse>>
}
