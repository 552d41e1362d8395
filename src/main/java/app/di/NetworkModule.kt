/*
 * Builds the networking stack and remote data layer for Hilt. An OkHttpClient runs every request
 * through AuthenticationInterceptor, a Moshi instance carries a custom date adapter, and a
 * Retrofit is built on both. Retrofit generates the HtrServices implementation, and each remote
 * source wraps that one HtrServices instance. The DTO mappers are created with no-argument
 * constructors and are singleton-scoped, so every repository that asks for a mapper gets the same
 * instance. Hilt resolves these providers by their dependencies, so the order they are declared in
 * does not matter.
 */
package app.di

import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompaniesDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompanyDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDetailDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProConfigDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.telvitra.data.remote.moshi.CustomDateAdapter
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.implementation.AuthTokenRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.CompanyRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.ExternalAuthTokenRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.PaymentRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.ProjectRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.RequestRemoteSourceImpl
import com.fenrelia.app.telvitra.data.remote.sources.implementation.WalletRemoteSourceImpl
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The return type is inferred from the builder chain as OkHttpClient, and that is the type
     * Hilt binds. Changing the final expression changes what gets bound.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        authenticationInterceptor: AuthenticationInterceptor
    ) = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool())
        .addInterceptor(authenticationInterceptor)
        .build()

    /**
     * The inferred type is Moshi. CustomDateAdapter is registered before build, so whatever types
     * it handles are parsed by it in every response the Retrofit converter reads.
     */
    @Provides
    @Singleton
    fun provideMoshi() =
        Moshi.Builder()
            .add(CustomDateAdapter())
            .build()

    /**
     * Bodies are converted with the Moshi instance above and sent through the shared OkHttpClient.
     * As a result, the timeouts and the interceptor apply to every service created from this
     * Retrofit.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl", "https://app.example"))
            .client(okHttpClient)
            .addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            .build()

    /**
     * RepositoryModule passes this mapper only to the request repository.
     */
    @Provides
    @Singleton
    fun provideUserRequestDTOMapper(): UserRequestDTOMapper {
        return UserRequestDTOMapper()
    }

    /**
     * Like the other remote sources here, the wallet source gets the single shared HtrServices, so
     * all of them use the same client, converter and base URL.
     */
    @Provides
    @Singleton
    fun provideWalletRemoteSource(htrServices: HtrServices): WalletRemoteSource {
        return WalletRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideWalletTransactionDTOMapper(): WalletTransactionDTOMapper {
        return WalletTransactionDTOMapper()
    }

    /**
     * Retrofit builds the HtrServices implementation at runtime from the interface. It is created
     * once here and reused by all remote sources.
     */
    @Provides
    @Singleton
    fun provideHtrServices(retrofit: Retrofit): HtrServices = retrofit.create(HtrServices::class.java)

    @Provides
    @Singleton
    fun provideAuthTokenDTOMapper() : AuthTokenDTOMapper {
        return AuthTokenDTOMapper()
    }

    /**
     * This is a separate mapper type from AuthTokenDTOMapper, and the auth repository receives
     * both.
     */
    @Provides
    @Singleton
    fun provideAuthTokenDTOMapperAfterVerification(): AuthTokenDTOMapperAfterVerification {
        return AuthTokenDTOMapperAfterVerification()
    }

    @Provides
    @Singleton
    fun provideAuthTokenRemoteSource(htrServices: HtrServices): AuthTokenRemoteSource {
        return AuthTokenRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideCompaniesDTOMapper(): CompaniesDTOMapper {
        return CompaniesDTOMapper()
    }

    @Provides
    @Singleton
    fun provideWalletBalanceDTOMapper(): WalletBalanceDTOMapper {
        return WalletBalanceDTOMapper()
    }

    @Provides
    @Singleton
    fun provideCompanyDTOMapper() : CompanyDTOMapper {
        return CompanyDTOMapper()
    }

    @Provides
    @Singleton
    fun provideProfileDetailsDTOMapper(): ProfileDetailsDTOMapper {
        return ProfileDetailsDTOMapper()
    }

    @Provides
    @Singleton
    fun provideCompanyRemoteSource(htrServices: HtrServices): CompanyRemoteSource {
        return CompanyRemoteSourceImpl(htrServices)
    }

    /**
     * The external auth token and user mappers are injected together into the external auth
     * repository, and nowhere else in these modules.
     */
    @Provides
    @Singleton
    fun provideExternalAuthTokenDTOMapper(): ExternalAuthTokenDTOMapper {
        return ExternalAuthTokenDTOMapper()
    }

    @Provides
    @Singleton
    fun provideExternalAuthTokenRemoteSource(htrServices: HtrServices): ExternalAuthTokenRemoteSource {
        return ExternalAuthTokenRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideExternalAuthUserDTOMapper(): ExternalAuthUserDTOMapper {
        return ExternalAuthUserDTOMapper()
    }

    @Provides
    @Singleton
    fun providePaymentDetailDTOMapper(): PaymentDetailDTOMapper {
        return PaymentDetailDTOMapper()
    }

    @Provides
    @Singleton
    fun providePaymentDTOMapper(): PaymentDTOMapper {
        return PaymentDTOMapper()
    }

    @Provides
    @Singleton
    fun providePaymentRemoteSource(htrServices: HtrServices): PaymentRemoteSource {
        return PaymentRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideProConfigDTOMapper(): ProConfigDTOMapper {
        return ProConfigDTOMapper()
    }

    @Provides
    @Singleton
    fun provideProjectDTOMapper(): ProjectDTOMapper {
        return ProjectDTOMapper()
    }

    @Provides
    @Singleton
    fun provideProjectRemoteSource(htrServices: HtrServices): ProjectRemoteSource {
        return ProjectRemoteSourceImpl(htrServices)
    }

    /**
     * ProjectListDTOMapper goes to the project repository, while ProjectDTOMapper goes to the
     * request repository.
     */
    @Provides
    @Singleton
    fun provideProjectListDTOMapper(): ProjectListDTOMapper {
        return ProjectListDTOMapper()
    }

    @Provides
    @Singleton
    fun provideRequestRemoteSource(htrServices: HtrServices): RequestRemoteSource {
        return RequestRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideReviewsDTOMapper(): ReviewsDTOMapper {
        return ReviewsDTOMapper()
    }

    @Provides
    @Singleton
    fun provideServiceDTOMapper(): ServiceDTOMapper {
        return ServiceDTOMapper()
    }

    /**
     * The auth, company and project repositories all receive this same StringDTOMapper instance.
     */
    @Provides
    @Singleton
    fun provideStringDTOMapper(): StringDTOMapper {
        return StringDTOMapper()
    }

    /**
     * RepositoryModule passes UserDTOMapper only to the auth repository.
     */
    @Provides
    @Singleton
    fun provideUserDTOMapper(): UserDTOMapper {
        return UserDTOMapper()
    }
}
