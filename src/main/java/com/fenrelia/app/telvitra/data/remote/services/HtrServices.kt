/*
 * Declares the Retrofit endpoints the app uses to reach its partner REST API: OTP sign-in and
 * signup, company profile, documents and services, jobs and quotes, wallet and payments,
 * opportunities and app version. Every method is a suspend function that returns Retrofit's
 * Response wrapper. A caller runs it from a coroutine and checks the status code and body itself,
 * because a non-2xx reply comes back as a Response rather than as an exception. The interface
 * holds no state, so the calls can be made in any order.
 */
package com.fenrelia.app.telvitra.data.remote.services

import com.fenrelia.app.telvitra.data.remote.model.dto.AppVersionDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentDetailDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.PaymentInitDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProPaymentGatewayDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestRestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletTransactionDTO
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import retrofit2.Response
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A facade for fetching raw Rest API Data
 * The API Requests to the server is done here
 * */
interface HtrServices {

    /**
     * Retrofit adds the fixed header No-Authentication: true to this request. The same header
     * appears only on the OTP sign-in, OTP signup and location-suggestion calls, so a header-based
     * check can tell those calls apart from the rest.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/vendor-signup")
    suspend fun hubSpotSignup(@Body hubSpotSignupFormRequest: HubSpotSignupFormRequest): Response<StringDTO>

    /**
     * Takes the same OtpRegistrationRequest type as signupOtp and returns the same AuthTokenDTO
     * type; only the path separates the login variant from the signup variant.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/otp")
    suspend fun signinOtp(@Body otpRequest: OtpRegistrationRequest): Response<AuthTokenDTO>

    /**
     * Counterpart of verifySignUpOtp: both post an OtpVerificationRequest and get an AuthUserDTO
     * back, one under the login path and one under the signup path.
     */
    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/login/ologin")
    suspend fun verifySignInOtp(@Body otpRequest: OtpVerificationRequest): Response<AuthUserDTO>

    /**
     * Unlike the neighbouring xauth calls, this signup carries no No-Authentication header, and it
     * returns a CompanyDTO instead of a token or user.
     */
    @POST("api/partner/xauth/signup")
    suspend fun signup(@Body signupFormRequest: SignupFormRequest): Response<CompanyDTO>

    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/signup/otp")
    suspend fun signupOtp(@Body otpRequest: OtpRegistrationRequest): Response<AuthTokenDTO>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL; paths without it are appended to the base URL's path. The external
     * OTP pair uses its own request and DTO types.
     */
    @POST("/api/v1/partner/companies/external/otp")
    suspend fun externalInitOtp(@Body externalOtpRegistrationRequest: ExternalOtpRegistrationRequest): Response<ExternalAuthTokenDTO>

    @POST("/api/v1/partner/companies/external/ologin")
    suspend fun externalVerifyOtp(@Body externalOtpVerificationRequest: ExternalOtpVerificationRequest): Response<ExternalAuthUserDTO>

    @Headers("No-Authentication: true")
    @POST("api/partner/xauth/signup/ologin")
    suspend fun verifySignUpOtp(@Body otpRequest: OtpVerificationRequest): Response<AuthUserDTO>

    @GET("api/v1/partner/companies")
    suspend fun getAllCompany(): Response<CompaniesDTO>

    /**
     * Keyed by user id, whereas getPaymentsForCompany uses a company id and getAllPaymentsForJob
     * uses a job id; all three return UserProPaymentDTO.
     */
    @GET("api/v1/partner/company/user/{userId}/transaction")
    suspend fun getAllPayments(@Path("userId") userId: Long): Response<UserProPaymentDTO>

    /**
     * companyId fills the {companyId} segment, so 42 gives api/v1/partner/companies/42, and
     * Retrofit's converter serializes the CompanyRequest as the PUT body.
     */
    @PUT("api/v1/partner/companies/{companyId}")
    suspend fun updateCompany(
        @Path("companyId") companyId: Long,
        @Body companyRequest: CompanyRequest
    ): Response<CompanyDTO>

    @PUT("api/v1/partner/apptoken")
    suspend fun registerAppToken(@Body appTokenFormRequest: AppTokenForm): Response<StringDTO>

    @Multipart
    @POST("api/v1/partner/companies/{companyId}/logo")
    suspend fun uploadCompanyLogo(
        @Path("companyId") companyId: Long,
        @Part file: MultipartBody.Part
    ): Response<CompanyDTO>

    @Multipart
    @POST("api/v1/partner/company/doc/upload/{companyId}")
    suspend fun uploadBankAccountDocument(
        @Path("companyId") companyId: Long,
        @Part file: MultipartBody.Part
    ): Response<StringDTO>

    @Multipart
    @POST("api/partner/xauth/signup/{companyId}/documents")
    suspend fun uploadCompanyDocuments(
        @Path("companyId") companyId: Long,
        @Part adharFront: MultipartBody.Part?,
        @Part adharBack: MultipartBody.Part?,
        @Part pan: MultipartBody.Part?,
        @Part license: MultipartBody.Part?,
        @Part gst: MultipartBody.Part?,
        @Part registration: MultipartBody.Part?,
        @Part voterId: MultipartBody.Part?,
        @Part passport: MultipartBody.Part?,
        @Part photo: MultipartBody.Part?,
        @Part invoice: MultipartBody.Part?
    ): Response<CompanyDTO>

    @POST("api/partner/xauth/signup/{companyId}/services/add")
    suspend fun addCompanyServices(
        @Path("companyId") companyId: Long,
        @Body companyServiceRequest: CompanyServiceRequest
    ): Response<CompanyDTO>

    @GET("api/v1/partner/companies/{companyId}/services")
    suspend fun getServices(@Path("companyId") companyId: Long): Response<ServiceDTO>

    /**
     * The wallet balance and its transaction list are separate requests on the same company path,
     * each returning its own DTO.
     */
    @GET("api/v1/partner/companies/{companyId}/wallet")
    suspend fun getWalletBalance(@Path("companyId") companyId: Long): Response<WalletBalanceDTO>

    @GET("api/v1/partner/companies/{companyId}/walletTransaction")
    suspend fun getWalletTransaction(@Path("companyId") companyId: Long): Response<WalletTransactionDTO>

    @GET("api/v1/partner/companies/{companyId}")
    suspend fun getCompany(@Path("companyId") companyId: Long): Response<CompanyDTO>

    /**
     * Example: companyId 42 and status S produce api/v2/partner/jobs/company/42?status=S. The
     * status string is URL-encoded and passed through without any check here.
     */
    @GET("api/v2/partner/jobs/company/{companyId}")
    suspend fun getCompanyProjects(@Path("companyId") companyId: Long, @Query("status") status: String): Response<ProjectListDTO>

    @GET("api/v2/partner/jobs")
    suspend fun getAllProjects(@Query("status") status: String): Response<ProjectListDTO>

    @GET("api/v1/partner/jobs/{jobId}")
    suspend fun getProject(@Path("jobId") jobId: Long): Response<ProjectDTO>

    @GET("api/v1/partner/company/{proId}/transaction")
    suspend fun getPaymentsForCompany(@Path("proId") proId: Long): Response<UserProPaymentDTO>

    @GET("api/v1/partner/company/transaction/{jobId}")
    suspend fun getAllPaymentsForJob(@Path("jobId") jobId: Long): Response<UserProPaymentDTO>

    /**
     * The annotation value jobId binds the placeholder, not the Kotlin parameter name, so
     * projectId supplies the job id here and in the job calls that follow.
     */
    @PUT("api/v1/partner/jobs/{jobId}/updatestatus")
    suspend fun updateProjectStatus(@Path("jobId") projectId: Long, @Query("status") status: String): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/updatequote")
    suspend fun updateQuote(
        @Path("jobId") projectId: Long,
        @Query("quoteUnit") quoteUnit: String,
        @Query("quoteAmount") quoteAmount: Double
    ): Response<StringDTO>

    @PUT("api/v1/partner/jobs/{jobId}/action")
    suspend fun logProjectActions(
        @Path("jobId") projectId: Long,
        @Query("action") actionName: String
    ): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/appointments")
    suspend fun updateScheduleDate(
        @Path("jobId") projectId: Long,
        @Query("scheduleDate") scheduleDate: String
    ): Response<StringDTO>

    @POST("api/v1/partner/jobs/{jobId}/report")
    suspend fun reportProject(
        @Path("jobId") projectId: Long,
        @Body companyJobReportRequest: CompanyJobReportRequest
    ): Response<StringDTO>

    @PUT("api/v1/partner/jobs/{jobId}/requestreview")
    suspend fun requestReview(@Path("jobId") projectId: Long): Response<StringDTO>

    @GET("api/v1/partner/companies/{companyId}/essential")
    suspend fun getCompanyEssentialDetails(@Path("companyId") companyId: Long): Response<ProfileDetailsDTO>

    @GET("api/v1/partner/companies/{companyId}/reviews")
    suspend fun getCompanyReviews(@Path("companyId") companyId: Long): Response<ReviewsDTO>

    @POST("api/v1/partner/company/order")
    suspend fun initiateSubMerchantPayment(@Body userProPayment: UserProPaymentRequest): Response<StringDTO>

    /**
     * The argument named paymentMode is sent under the query key platformType, while the payment
     * request itself goes in the JSON body.
     */
    @POST("api/v1/partner/company/paymentLink")
    suspend fun initiateSubMerchantPaymentLink(
        @Body userProPayment: UserProPaymentRequest,
        @Query("platformType") paymentMode: String
    ): Response<StringDTO>

    /**
     * A GET that carries every input except the company as a query parameter. For example,
     * companyId 7 and amount 250.5 give api/v1/partner/company/7/payment/init?amount=250.5
     * followed by the orderId, paymentMode and platformType parameters.
     */
    @GET("api/v1/partner/company/{companyId}/payment/init")
    suspend fun initPayment(
        @Path("companyId") companyId: Long,
        @Query("amount") amount: Double,
        @Query("orderId") orderId: String,
        @Query("paymentMode") paymentMode: String,
        @Query("platformType") platformType: String
    ): Response<PaymentInitDTO>

    @PUT("api/v1/partner/profile")
    suspend fun editUser(@Body form: UserForm): Response<UserDTO>

    /**
     * Query parameters are added in declaration order, and all four are required because none is
     * nullable.
     */
    @GET("api/v1/partner/company/payment/transaction")
    suspend fun transactionDetail(
        @Query("transactionId") transactionId: Long,
        @Query("orderId") orderId: String,
        @Query("platformType") platformType: String,
        @Query("paymentMode") paymentMode: String
    ): Response<PaymentDetailDTO>

    @Headers("No-Authentication: true")
    @GET
    suspend fun getLocationAutoSuggestion(@Url hereUrl: String): Response<HereLocationDTO>

    @GET("api/v1/partner/jobs/appointments")
    suspend fun getAppointments(@Query("companyId") companyId: Long, @Query("status") status: String): Response<ProjectListDTO>

    @POST("api/v1/partner/{requestId}/company/{companyId}/confirm/enquiry")
    suspend fun confirmEnquiry(@Path("requestId") requestId: Long, @Path("companyId") companyId: Long): Response<ProjectDTO>

    @GET("api/v1/partner/companies/paymentConfig")
    suspend fun getPaymentConfigKeyDetails(): Response<PaymentConfigDTO>

    /**
     * The {id} placeholder is filled from companyId.
     */
    @GET("api/v1/partner/company/paymentgateway/details/{id}")
    suspend fun getPaymentGatewayDetailsByProId(@Path("id") companyId: Long): Response<ProPaymentGatewayDTO>

    @POST("api/v1/partner/company/paymentgateway/create")
    suspend fun addVendorBankDetails(@Body bankDetailsForm: BankDetailsForm): Response<ProPaymentGatewayDTO>

    /**
     * Retrofit adds each list element as its own part and skips a null list or null elements. If
     * no part remains at all, OkHttp's multipart builder throws IllegalStateException when the
     * request is built.
     */
    @Multipart
    @POST("api/v1/partner/jobs/{companyId}/defaultProject/{serviceId}/upload")
    suspend fun uploadProjectImages(
        @Path("companyId") companyId: Long,
        @Path("serviceId") serviceId: Long,
        @Part files: List<MultipartBody.Part?>?
    ): Response<StringDTO>

    /**
     * The value passed as status becomes the email query parameter.
     */
    @GET("api/v1/partner/companies/{companyId}/email/statusLink")
    suspend fun sendEmailVerificationLink(@Path("companyId") companyId: Long, @Query("email") status: String): Response<StringDTO>

    @GET("api/v1/partner/companies/{companyId}/proconfig")
    suspend fun getProConfigByProId(@Path("companyId") companyId: Long): Response<ProConfigDTO>

    @POST("api/v1/partner/companies/{companyId}/externalproject")
    suspend fun createExternalProject(@Path("companyId") companyId: Long, @Body externalProjectForm: ExternalProjectForm): Response<StringDTO>

    /**
     * The appType query is fixed inside the annotation, so this call takes no arguments and always
     * asks for the same app type.
     */
    @GET("api/v1/open/app/version?appType=PARTNER_ANDROID")
    suspend fun getAppVersion(): Response<AppVersionDTO>

    /**
     * If the argument is omitted, the Kotlin default sends companyId=-1, while an explicit null
     * makes Retrofit leave the query parameter out. The leading slash resolves the path from the
     * host root.
     */
    @GET("/api/v1/partner/opportunities")
    suspend fun getOpportunities(@Query("companyId") companyId: Long? = -1): Response<UserRequestRestDTO>

    /**
     * Omitting the argument fills the path with the default -1, giving
     * /api/v1/partner/opportunity/-1.
     */
    @GET("/api/v1/partner/opportunity/{opportunityId}")
    suspend fun getOpportunity(@Path("opportunityId") opportunityId: Long? = -1): Response<UserRequestDTO>
}
