/*
 * Declares remote calls for a company keyed by its Long companyId: reading it with its services,
 * reviews and pro config, updating it, uploading a logo, sending an email verification link and
 * creating an external project. Each returns a Flow of a retrofit Response, so callers check
 * isSuccessful before reading body(), which is null on a non-2xx reply.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface CompanyRemoteSource {
    /**
     * The only call here that takes no company id, and it returns CompaniesDTO instead of a single
     * CompanyDTO.
     */
    suspend fun getAllCompany(): Flow<Response<CompaniesDTO>>

    suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>>

    suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>>

    /**
     * Replies with a StringDTO, not the created project.
     */
    suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm): Flow<Response<StringDTO>>
    suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest): Flow<Response<CompanyDTO>>
    suspend fun getCompanyReview(companyId : Long):Flow<Response<ReviewsDTO>>

    /**
     * Takes exactly one non-null part, unlike the nullable document parts in
     * uploadCompanyDocuments.
     */
    suspend fun uploadCompanyLogo(companyId : Long, file: MultipartBody.Part):Flow<Response<CompanyDTO>>
    suspend fun sendEmailVerificationLink(companyId : Long, emailId:String):Flow<Response<StringDTO>>
    /**
     * Not scoped to a company; it takes no arguments.
     */
    suspend fun getPaymentConfigKeyDetails():Flow<Response<PaymentConfigDTO>>

    suspend fun getProConfigByProId(companyId : Long):Flow<Response<ProConfigDTO>>
}
