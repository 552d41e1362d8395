/*
 * Assembles each repository from its remote source, its DTO mappers and, where needed, a Room DAO,
 * then binds it to the matching api interface so that callers depend only on AuthApi, CompanyApi
 * and the rest. The inputs come from DatabaseModule and NetworkModule and are all
 * singleton-scoped. As a result, one CompanyDao is shared by the auth, company and wallet
 * repositories, and one StringDTOMapper by the auth, company and project repositories. Each
 * repository is itself a singleton, giving one instance per api interface for the app's lifetime.
 */
package app.di

import android.content.Context
import app.telvitra.api.AuthApi
import app.telvitra.api.CompanyApi
import app.telvitra.api.ExternalOtpApi
import app.telvitra.api.OpportunityApi
import app.telvitra.api.PaymentApi
import app.telvitra.api.ProjectApi
import app.telvitra.api.WalletApi
import app.telvitra.repository.AuthRepositoryImpl
import app.telvitra.repository.CompanyRepositoryImpl
import app.telvitra.repository.ExternalAuthRepositoryImpl
import app.telvitra.repository.PaymentRepositoryImpl
import app.telvitra.repository.ProjectRepositoryImpl
import app.telvitra.repository.RequestRepositoryImpl
import app.telvitra.repository.WalletRepositoryImpl
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.ProjectDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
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
import com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * This is the only provider here that needs two DAOs, together with five mappers and the
     * auto-auth preferences. Callers see the result only as AuthApi.
     */
    @Provides
    @Singleton
    fun provideAuthTokenRepository(
        authTokenRemoteSource: AuthTokenRemoteSource,
        authTokenDao: AuthTokenDao,
        companyDao: CompanyDao,
        stringDTOMapper: StringDTOMapper,
        authTokenDTOMapper: AuthTokenDTOMapper,
        authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
        authTokenEntityMapper: AuthTokenEntityMapper,
        autoAuthPrefsManager: AutoAuthPrefsManager,
        userDTOMapper: UserDTOMapper
    ) : AuthApi {
        // Arguments are positional and follow AuthRepositoryImpl's constructor order, not this
        // method's parameter list. For example, stringDTOMapper comes after authTokenEntityMapper,
        // and autoAuthPrefsManager goes last.
        return AuthRepositoryImpl(
            authTokenRemoteSource,
            authTokenDao,
            companyDao,
            authTokenDTOMapper,
            authTokenDTOMapperAfterVerification,
            authTokenEntityMapper,
            stringDTOMapper,
            userDTOMapper,
            autoAuthPrefsManager
        )
    }

    /**
     * The manager is built from the application context rather than an activity context, so this
     * singleton does not hold on to any screen.
     */
    @Provides
    @Singleton
    fun provideAutoAuthPrefsManager(
        @ApplicationContext appContext: Context
    ): AutoAuthPrefsManager {
        return AutoAuthPrefsManager(appContext)
    }

    @Provides
    @Singleton
    fun provideCompanyRepository(
        companyRemoteSource: CompanyRemoteSource,
        companyDTOMapper: CompanyDTOMapper,
        companiesDTOMapper: CompaniesDTOMapper,
        reviewsDTOMapper: ReviewsDTOMapper,
        serviceDTOMapper: ServiceDTOMapper,
        stringDTOMapper: StringDTOMapper,
        proConfigDTOMapper: ProConfigDTOMapper,
        companyDao: CompanyDao
    ) : CompanyApi {
        // companiesDTOMapper is passed before companyDTOMapper, the reverse of the parameter list,
        // to match the constructor's positions.
        return CompanyRepositoryImpl(
            companyRemoteSource,
            companiesDTOMapper,
            companyDTOMapper,
            reviewsDTOMapper,
            serviceDTOMapper,
            stringDTOMapper,
            proConfigDTOMapper,
            companyDao
        )
    }

    /**
     * The external OTP repository gets no DAO. It is given only its remote source and two mappers.
     */
    @Provides
    @Singleton
    fun provideExternalAuthRepository(
        externalAuthTokenRemoteSource: ExternalAuthTokenRemoteSource,
        externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
        externalAuthUserDTOMapper: ExternalAuthUserDTOMapper
    ) : ExternalOtpApi {
        return ExternalAuthRepositoryImpl(
            externalAuthTokenRemoteSource,
            externalAuthTokenDTOMapper,
            externalAuthUserDTOMapper
        )
    }

    /**
     * Payments likewise get only the remote source and two mappers, with no local storage passed
     * in.
     */
    @Provides
    @Singleton
    fun providePaymentRepository(
        paymentRemoteSource: PaymentRemoteSource,
        paymentDTOMapper: PaymentDTOMapper,
        paymentDetailDTOMapper: PaymentDetailDTOMapper
    ) : PaymentApi {
        return PaymentRepositoryImpl(
            paymentRemoteSource,
            paymentDTOMapper,
            paymentDetailDTOMapper
        )
    }

    @Provides
    @Singleton
    fun provideProjectRepository(
        projectRemoteSource: ProjectRemoteSource,
        projectDao: ProjectDao,
        projectListDTOMapper: ProjectListDTOMapper,
        stringDTOMapper: StringDTOMapper
    ) : ProjectApi {
        // projectDao is the first constructor argument here and comes ahead of the remote source,
        // unlike the parameter order above.
        return ProjectRepositoryImpl(
            projectDao,
            projectRemoteSource,
            projectListDTOMapper,
            stringDTOMapper
        )
    }

    /**
     * OpportunityApi is backed by RequestRepositoryImpl, which receives ProjectDTOMapper, while
     * the project repository uses ProjectListDTOMapper.
     */
    @Provides
    @Singleton
    fun provideRequestRepository(
        requestRemoteSource: RequestRemoteSource,
        userRequestDTOMapper: UserRequestDTOMapper,
        projectDTOMapper: ProjectDTOMapper
    ) : OpportunityApi {
        return RequestRepositoryImpl(
            requestRemoteSource,
            userRequestDTOMapper,
            projectDTOMapper
        )
    }

    @Provides
    @Singleton
    fun provideWalletRepository(
        walletRemoteSource: WalletRemoteSource,
        walletBalanceDTOMapper: WalletBalanceDTOMapper,
        walletTransactionDTOMapper: WalletTransactionDTOMapper,
        profileDetailsDTOMapper: ProfileDetailsDTOMapper,
        companyDao: CompanyDao
    ) : WalletApi {
        // walletTransactionDTOMapper is passed before walletBalanceDTOMapper to match the
        // constructor. The companyDao here is the same instance the auth and company repositories
        // hold.
        return WalletRepositoryImpl(
            walletRemoteSource,
            walletTransactionDTOMapper,
            walletBalanceDTOMapper,
            profileDetailsDTOMapper,
            companyDao
        )
    }

}
