/*
 * Implements CompanyApi over CompanyRemoteSource. Each call's Flow of Retrofit Responses goes
 * through the private toResource extension, which takes a success mapper and a factory that wraps
 * a StateResponse in that call's response type. updateCompany and uploadCompanyImage also write to
 * CompanyDao from onEach, so the local company row is updated as each result passes downstream,
 * before the collector receives it. amendRow is the shared read-modify-write step for those
 * writes.
 */
package app.telvitra.repository

import app.resource.Resource
import app.response.CompanyResponse
import app.response.ErrorResponseType
import app.response.PaymentConfigResponse
import app.response.ProConfigResponse
import app.response.ServiceResponse
import app.response.StateResponse
import app.response.StringResponse
import app.telvitra.api.CompanyApi
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Repository behind CompanyApi, with the same 200 / error body / unknown handling as the other
 * repositories.
 */
class CompanyRepositoryImpl(
    private val companyRemoteSource: CompanyRemoteSource,
    private val companiesDTOMapper: CompaniesDTOMapper,
    private val companyDTOMapper: CompanyDTOMapper,
    private val reviewsDTOMapper: ReviewsDTOMapper,
    private val serviceDTOMapper: ServiceDTOMapper,
    private val stringDTOMapper: StringDTOMapper,
    private val proConfigDTOMapper: ProConfigDTOMapper,
    private val companyDao: CompanyDao
) : CompanyApi {

    override suspend fun getAllCompany() =
        companyRemoteSource.getAllCompany().toResource({ CompanyResponse(errorResponse = it) }, companiesDTOMapper::mapToDomainModel)

    override suspend fun getCompany(companyId: Long) =
        companyRemoteSource.getCompany(companyId).toResource({ CompanyResponse(errorResponse = it) }, companyDTOMapper::mapToDomainModel)

    override suspend fun getCompanyServices(companyId: Long) =
        companyRemoteSource.getCompanyServices(companyId).toResource({ ServiceResponse(errorResponse = it) }, serviceDTOMapper::mapToDomainModel)

    override suspend fun getCompanyReviews(companyId: Long) =
        companyRemoteSource.getCompanyReview(companyId).toResource({ CompanyResponse(errorResponse = it) }, reviewsDTOMapper::mapToDomainModel)

    override suspend fun getProConfigByProId(companyId: Long) =
        companyRemoteSource.getProConfigByProId(companyId).toResource({ ProConfigResponse(errorResponse = it) }, proConfigDTOMapper::mapToDomainModel)

    /**
     * No DTO mapper is used here: the success body's data goes straight into a
     * PaymentConfigResponse.
     */
    override suspend fun getPaymentConfigKeyDetails() =
        companyRemoteSource.getPaymentConfigKeyDetails().toResource({ PaymentConfigResponse(errorResponse = it) }) {
            PaymentConfigResponse(paymentConfigResponse = it.data)
        }

    override suspend fun sendEmailVerificationLink(companyId: Long, emailId: String) =
        companyRemoteSource.sendEmailVerificationLink(companyId, emailId).toResource({ StringResponse(errorResponse = it) }, stringDTOMapper::mapToDomainModel)

    override suspend fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm) =
        companyRemoteSource.createExternalProject(companyId, externalProjectForm).toResource({ StringResponse(errorResponse = it) }, stringDTOMapper::mapToDomainModel)

    /**
     * The local writes happen for any emitted result whose data has a company, whichever branch of
     * toResource produced it.
     */
    override suspend fun updateCompany(companyId: Long, companyRequest: CompanyRequest) =
        companyRemoteSource.updateCompany(companyId, companyRequest).toResource({ CompanyResponse(errorResponse = it) }, companyDTOMapper::mapToDomainModel)
            .onEach { result ->
                result.data?.company?.let { c ->
                    companyDao.insertAndReplace(c.address.orEmpty(), companyId, c.email.orEmpty(), c.city?.id ?: 0, c.city?.name.orEmpty(), c.paused == true, c.walletBalance ?: 0.0)
                    // Runs after insertAndReplace, so it reads the row that call left and changes
                    // only zipCode. Nulls were already defaulted in that earlier call: a response
                    // with no city stores city id 0 and an empty city name, and a null paused
                    // stores false.
                    amendRow(companyId) { it.copy(zipCode = c.zipCode) }
                }
            }

    /**
     * On success only logoUrl is copied into the stored row; the other columns stay as they were.
     */
    override suspend fun uploadCompanyImage(companyId: Long, file: File): Flow<Resource<CompanyResponse>> {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return companyRemoteSource.uploadCompanyLogo(companyId, part).toResource({ CompanyResponse(errorResponse = it) }, companyDTOMapper::mapToDomainModel)
            .onEach { result -> result.data?.company?.let { c -> amendRow(companyId) { it.copy(logoUrl = c.logoUrl) } } }
    }

    /** Rewrites the company's local row with the change applied, keeping its other columns. */
    private suspend fun amendRow(companyId: Long, change: (CompanyEntity) -> CompanyEntity) {
        // When getCompany returns null nothing is inserted, so amendRow never creates a row.
        companyDao.getCompany(companyId)?.let { companyDao.insert(change(it)) }
    }

    /**
     * Maps each Response on its own and does not throw for HTTP failures; they become
     * Resource.error values carrying the factory's StateResponse.
     */
    private fun <D, R> Flow<Response<D>>.toResource(error: (StateResponse) -> R, mapper: (D) -> R): Flow<Resource<R>> = map {
        val body = it.body()
        when {
            // Success needs exactly status 200 and a non-null body. A 201 with a body, or a 200
            // whose body is null, is not success; with no error body it falls to the Unknown error
            // branch.
            it.isSuccessful && it.code() == 200 && body != null -> Resource.success(mapper(body))
            // Retrofit sets an error body on non-2xx responses, so all of those land here as
            // NetworkError whatever their code; the body's contents are not read.
            it.errorBody() != null -> Resource.error("Something went wrong", error(StateResponse("Something went wrong", ErrorResponseType.NetworkError)))
            else -> Resource.error("Unknown error", error(StateResponse("Unknown error", ErrorResponseType.UnknownError)))
        }
    }
}
