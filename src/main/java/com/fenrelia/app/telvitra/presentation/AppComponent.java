package com.fenrelia.app.telvitra.presentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenrelia.app.telvitra.data.local.AppDatabase;
import com.fenrelia.app.telvitra.data.local.AuthTokenDao;
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager;
import com.fenrelia.app.telvitra.data.local.CompanyDao;
import com.fenrelia.app.telvitra.data.local.ProjectDao;
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompaniesDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompanyDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDetailDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProConfigDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProfileDetailsDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectListDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ServiceDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserRequestDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletBalanceDTOMapper;
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletTransactionDTOMapper;
import com.fenrelia.app.telvitra.data.remote.services.HtrServices;
import com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource;
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource;
import com.fenrelia.app.telvitra.presentation.ui.BaseActivity_MembersInjector;
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment_MembersInjector;
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity;
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel;
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.authentication.LandingFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.OtpSigninFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.OtpSignupFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.SearchAddressDialog;
import com.fenrelia.app.telvitra.presentation.ui.authentication.SearchAddressDialog_MembersInjector;
import com.fenrelia.app.telvitra.presentation.ui.authentication.SignupFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.VerificationFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.VerifyOtpSigninFragment;
import com.fenrelia.app.telvitra.presentation.ui.authentication.VerifyOtpSignupFragment;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellAuthActivity;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellOtpSigninFragment;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment;
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity;
import com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel;
import com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.leads.LeadsFragment;
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.opportunities.OpportunitiesFragment;
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.profile.ProfileFragment;
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.schedules.SchedulesFragment;
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.wallet.WalletFragment;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityActivity;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityDetailFragment;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.RechargeDialog;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentActivity;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentDetailFragment;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentFragment;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.profile.BankAccountDetailsFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.CompaniesFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.CompanyDetailFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.EditUserFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.EmailVerificationDialog;
import com.fenrelia.app.telvitra.presentation.ui.profile.MyTransactionsFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileActivity;
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel;
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.profile.ReviewsFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.UploadProjectImageFragment;
import com.fenrelia.app.telvitra.presentation.ui.profile.VendorDetailFragment;
import com.fenrelia.app.telvitra.presentation.ui.projects.PaymentDialog;
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectActivity;
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment;
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel;
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.telvitra.presentation.ui.projects.RequestedPaymentFragment;
import com.squareup.moshi.Moshi;

import app.telvitra.api.AuthApi;
import app.telvitra.api.CompanyApi;
import app.telvitra.api.ExternalOtpApi;
import app.telvitra.api.OpportunityApi;
import app.telvitra.api.PaymentApi;
import app.telvitra.api.ProjectApi;
import app.telvitra.api.WalletApi;
import component.AppActivityComponent;
import component.AppActivityRetainedComponent;
import component.AppFragmentComponent;
import component.AppSingletonComponent;
import component.AppViewModelComponent;
import di.AppDatabaseModule;
import di.AuthApiModule;
import di.AuthTokenDaoModule;
import di.AuthTokenDtoMapperAfterVerificationModule;
import di.AuthTokenDtoMapperModule;
import di.AuthTokenEntityMapperModule;
import di.AuthTokenRemoteSourceModule;
import di.AutoAuthPrefsModule;
import di.CompaniesDtoMapperModule;
import di.CompanyApiModule;
import di.CompanyDaoModule;
import di.CompanyDtoMapperModule;
import di.CompanyRemoteSourceModule;
import di.ExternalAuthTokenDtoMapperModule;
import di.ExternalAuthTokenRemoteSourceModule;
import di.ExternalAuthUserDtoMapperModule;
import di.ExternalOtpApiModule;
import di.HtrServicesModule;
import di.MoshiModule;
import di.OkHttpClientModule;
import di.OpportunityApiModule;
import di.PaymentApiModule;
import di.PaymentDetailDtoMapperModule;
import di.PaymentDtoMapperModule;
import di.PaymentRemoteSourceModule;
import di.ProConfigDtoMapperModule;
import di.ProfileDetailsDtoMapperModule;
import di.ProjectApiModule;
import di.ProjectDaoModule;
import di.ProjectDtoMapperModule;
import di.ProjectListDtoMapperModule;
import di.ProjectRemoteSourceModule;
import di.RequestRemoteSourceModule;
import di.RetrofitModule;
import di.ReviewsDtoMapperModule;
import di.ServiceDtoMapperModule;
import di.StringDtoMapperModule;
import di.UserDtoMapperModule;
import di.UserRequestDtoMapperModule;
import di.WalletApiModule;
import di.WalletBalanceDtoMapperModule;
import di.WalletRemoteSourceModule;
import di.WalletTransactionDtoMapperModule;
import app.session.SessionManager;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Root of the object graph for the whole app. Each nested *Impl class is one scope level
 * (singleton, activity-retained, activity, fragment, view model), and each child keeps references
 * to every parent above it so it can reach their providers. A child never creates a parent; it
 * only receives one through its builder.
 */
public final class AppComponent {
  public static AppComponent.AppComponentBuilder newBuilder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Builder for the singleton level. It holds only the application context module, which is the
   * one external input the graph needs.
   */
  public static final class AppComponentBuilder {
    private eb.a_2 applicationContextModule;

    private AppComponentBuilder() {
    }

    /**
     * The argument goes through gb.d_2.b before it is stored, and build() later reads the stored
     * field. Call this before build(), because SingletonComponentImpl reads the module whenever it
     * needs the application context.
     */
    public AppComponent.AppComponentBuilder setApplicationContextModule(
        eb.a_2 applicationContextModule) {
      this.applicationContextModule = gb.d_2.b(applicationContextModule);
      return this;
    }

    /**
     * Every call returns a new SingletonComponentImpl with its own set of providers. Call it once
     * per process, or scoped objects such as the database and the HTTP client end up duplicated.
     */
    public AppSingletonComponent build() {
      gb.d_2.a(applicationContextModule, eb.a_2.class);
      return new AppComponent.SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the view-model level. The SavedStateHandle must be supplied through a() before
   * build(), because most of the view models below take it as their first constructor argument.
   */
  private static final class ViewModelCBuilder implements cb.d_2 {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public AppComponent.ViewModelCBuilder a(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = gb.d_2.b(savedStateHandle);
      return this;
    }

    /**
     * The handle passes through gb.d_2.a together with its class before the component is built.
     */
    @Override
    public AppViewModelComponent build() {
      gb.d_2.a(savedStateHandle, SavedStateHandle.class);
      return new AppComponent.ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
  }

  /**
   * View-model scope. Each instance is tied to one SavedStateHandle, and every view model it
   * creates receives that same handle.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Self reference handed to the switching providers so they can read savedStateHandle when
     * get() runs, not when they are constructed.
     */
    private final AppComponent.ViewModelCImpl viewModelCImpl = this;

    private final SavedStateHandle savedStateHandle;

    private ob.a_2<AuthViewModel> authViewModelProvider;

    private ob.a_2<ExternalAuthViewModel> externalAuthViewModelProvider;

    private ob.a_2<HomeViewModel> homeViewModelProvider;

    private ob.a_2<OpportunityViewModel> opportunityViewModelProvider;

    private ob.a_2<PaymentViewModel> paymentViewModelProvider;

    private ob.a_2<ProfileViewModel> profileViewModelProvider;

    private ob.a_2<ProjectViewModel> projectViewModelProvider;

    private ViewModelCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedComponent,
        SavedStateHandle savedStateHandleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    /**
     * Only provider objects are built here. No view model exists until a provider's get() is
     * called. The ids 0 to 6 must match the case labels in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.externalAuthViewModelProvider = new SwitchingProvider<ExternalAuthViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.opportunityViewModelProvider = new SwitchingProvider<OpportunityViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.paymentViewModelProvider = new SwitchingProvider<PaymentViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 5);
      this.projectViewModelProvider = new SwitchingProvider<ProjectViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 6);
    }

    /**
     * The map keys are the fully qualified class names of the view models. They must equal the
     * names produced by the *_HiltModules_KeyModule_ProvideFactory calls used in
     * ActivityCImpl.viewModelKeys(), or a lookup for that view model finds no entry. The size hint
     * 7 matches the number of entries. If you add a view model, update both places.
     */
    @Override
    public Map<String, ob.a_2<ViewModel>> a() {
      return gb.c_2.<String, ob.a_2<ViewModel>>b(7).c("com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel", ((ob.a_2) authViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel", ((ob.a_2) externalAuthViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel", ((ob.a_2) homeViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel", ((ob.a_2) opportunityViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel", ((ob.a_2) paymentViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel", ((ob.a_2) profileViewModelProvider)).c("com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel", ((ob.a_2) projectViewModelProvider)).a();
    }

    /**
     * One provider class serves every view model here. The id picks which constructor runs. The
     * unchecked cast is correct only if the id and the declared type argument agree; a mismatch
     * surfaces as a ClassCastException at the caller, not here.
     */
    private static final class SwitchingProvider<T> implements ob.a_2<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

      private final AppComponent.ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponent.SingletonComponentImpl singletonComponent,
          AppComponent.ActivityRetainedCImpl activityRetainedComponent,
          AppComponent.ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel 
          return (T) new AuthViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.authRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get());

          // This is the only view model here that is built without the SavedStateHandle.
          case 1: // com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel 
          return (T) new ExternalAuthViewModel(eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.externalAuthRepositoryProvider.get());

          case 2: // com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.authRepositoryProvider.get(), singletonComponent.projectRepositoryProvider.get(), singletonComponent.requestRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get(), singletonComponent.walletRepositoryProvider.get());

          case 3: // com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel 
          return (T) new OpportunityViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.opportunityRepositoryProvider.get());

          case 4: // com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel 
          return (T) new PaymentViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.opportunityRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get());

          case 5: // com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get(), singletonComponent.authRepositoryProvider.get());

          case 6: // com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel 
          return (T) new ProjectViewModel(viewModelCImpl.savedStateHandle, eb.c_2.a(singletonComponent.applicationContextModule), singletonComponent.projectRepositoryProvider.get());

          // Reached only for an id that has no case. The ids assigned in initialize() must stay
          // within 0 to 6.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained level. It needs no input beyond the singleton component.
   */
  private static final class ActivityRetainedCBuilder implements cb.b_2 {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private ActivityRetainedCBuilder(AppComponent.SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public AppActivityRetainedComponent build() {
      return new AppComponent.ActivityRetainedCImpl(singletonComponent);
    }
  }

  /**
   * Activity-retained scope. It sits between the singleton and activity levels and hands its own
   * reference down to activity components.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl = this;

    private ob.a_2<ya.a_2> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponent.SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only the provider is created here. The value is produced through the switching provider
      // below on the first call to a().
      this.activityRetainedLifecycleProvider = gb.b_2.a(new SwitchingProvider<ya.a_2>(singletonComponent, activityRetainedCImpl, 0));
    }

    @Override
    public ya.a_2 a() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Every call returns a fresh builder. The activity itself is attached later through
     * ActivityCBuilder.a(Activity).
     */
    @Override
    public cb.a_2 b() {
      return new AppComponent.ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    /**
     * Has a single case, 0, for the lifecycle object returned by a(). Any other id throws.
     */
    private static final class SwitchingProvider<T> implements ob.a_2<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponent.SingletonComponentImpl singletonComponent,
          AppComponent.ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity level. An Activity must be set through a() before build().
   */
  private static final class ActivityCBuilder implements cb.a_2 {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public AppComponent.ActivityCBuilder a(Activity activity) {
      this.activity = gb.d_2.b(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      gb.d_2.a(activity, Activity.class);
      return new AppComponent.ActivityCImpl(singletonComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope. The activity passed to the constructor is not stored; nothing in this class
   * reads it after construction.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private final AppComponent.ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each injectSessionInto* method sets the activity's session manager from the singleton
     * provider, so every activity receives the same SessionManager instance as long as that
     * provider keeps returning one object.
     */
    private AuthActivity injectSessionIntoAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private HomeActivity injectSessionIntoHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityActivity injectSessionIntoOpportunityActivity(
        OpportunityActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private PaymentActivity injectSessionIntoPaymentActivity(PaymentActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private ProfileActivity injectSessionIntoProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private ProjectActivity injectSessionIntoProjectActivity(ProjectActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellAuthActivity injectSessionIntoWorkbellAuthActivity(
        WorkbellAuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Names of the view models this activity may request. There must be one entry per key in
     * ViewModelCImpl.a(), and the size hint 7 must match.
     */
    public Set<String> viewModelKeys() {
      return gb.e_2.<String>c(7).a(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(OpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .a(ProjectViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .b();
    }

    /**
     * Each call wraps a new ViewModelCBuilder for this activity's retained component together with
     * the key set above. Fragments reach this same method through FragmentCImpl.a().
     */
    @Override
    public db.a_2.c_2 a() {
      return db.b_2.a(eb.b_2.a(singletonComponent.applicationContextModule), viewModelKeys(), new AppComponent.ViewModelCBuilder(singletonComponent, activityRetainedCImpl));
    }

    /**
     * Fragment components built from here keep this activity component as their parent.
     */
    @Override
    public cb.c_2 b() {
      return new AppComponent.FragmentCBuilder(singletonComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectSessionIntoAuthActivity(authActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectSessionIntoHomeActivity(homeActivity);
    }

    @Override
    public void injectOpportunityActivity(OpportunityActivity opportunityActivity) {
      injectSessionIntoOpportunityActivity(opportunityActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectSessionIntoPaymentActivity(paymentActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectSessionIntoProfileActivity(profileActivity);
    }

    @Override
    public void injectProjectActivity(ProjectActivity projectActivity) {
      injectSessionIntoProjectActivity(projectActivity);
    }

    @Override
    public void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity) {
      injectSessionIntoWorkbellAuthActivity(workbellAuthActivity);
    }
  }

  /**
   * Builder for the fragment level. A Fragment must be set through a() before build().
   */
  private static final class FragmentCBuilder implements cb.c_2 {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private final AppComponent.ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl,
        AppComponent.ActivityCImpl activityCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public AppComponent.FragmentCBuilder a(Fragment fragment) {
      this.fragment = gb.d_2.b(fragment);
      return this;
    }

    @Override
    public AppFragmentComponent build() {
      gb.d_2.a(fragment, Fragment.class);
      return new AppComponent.FragmentCImpl(singletonComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment scope. As with the activity level, the fragment passed to the constructor is not
   * stored.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private final AppComponent.ActivityCImpl activityCImpl;

    private final AppComponent.FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl,
        AppComponent.ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Every fragment inject method below sets only the session manager, taken from the singleton
     * provider.
     */
    private WalletFragment injectSessionIntoWalletFragment(WalletFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellOtpSigninFragment injectSessionIntoWorkbellOtpSigninFragment(
        WorkbellOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellVerifyOtpSigninFragment injectSessionIntoWorkbellVerifyOtpSigninFragment(
        WorkbellVerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private BankAccountDetailsFragment injectSessionIntoBankAccountDetailsFragment(
        BankAccountDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private CompaniesFragment injectSessionIntoCompaniesFragment(CompaniesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private CompanyDetailFragment injectSessionIntoCompanyDetailFragment(
        CompanyDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private EditUserFragment injectSessionIntoEditUserFragment(EditUserFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private LandingFragment injectSessionIntoLandingFragment(LandingFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private LeadsFragment injectSessionIntoLeadsFragment(LeadsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private MyTransactionsFragment injectSessionIntoMyTransactionsFragment(
        MyTransactionsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OpportunitiesFragment injectSessionIntoOpportunitiesFragment(
        OpportunitiesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityDetailFragment injectSessionIntoOpportunityDetailFragment(
        OpportunityDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OtpSigninFragment injectSessionIntoOtpSigninFragment(OtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OtpSignupFragment injectSessionIntoOtpSignupFragment(OtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private PaymentDetailFragment injectSessionIntoPaymentDetailFragment(
        PaymentDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private PaymentFragment injectSessionIntoPaymentFragment(PaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private ProfileFragment injectSessionIntoProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private ProjectDetailFragment injectSessionIntoProjectDetailFragment(
        ProjectDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private RequestedPaymentFragment injectSessionIntoRequestedPaymentFragment(
        RequestedPaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private ReviewsFragment injectSessionIntoReviewsFragment(ReviewsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private SchedulesFragment injectSessionIntoSchedulesFragment(SchedulesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * This dialog uses its own members injector rather than BaseFragment_MembersInjector, but it
     * still receives the same singleton SessionManager.
     */
    private SearchAddressDialog injectSessionIntoSearchAddressDialog(SearchAddressDialog instance) {
      SearchAddressDialog_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private SignupFragment injectSessionIntoSignupFragment(SignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private UploadProjectImageFragment injectSessionIntoUploadProjectImageFragment(
        UploadProjectImageFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private VendorDetailFragment injectSessionIntoVendorDetailFragment(
        VendorDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private VerificationFragment injectSessionIntoVerificationFragment(
        VerificationFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSigninFragment injectSessionIntoVerifyOtpSigninFragment(
        VerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSignupFragment injectSessionIntoVerifyOtpSignupFragment(
        VerifyOtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the parent activity, so a fragment's view models are resolved with the
     * activity's key set and retained component.
     */
    @Override
    public db.a_2.c_2 a() {
      return activityCImpl.a();
    }

    @Override
    public void injectBankAccountDetailsFragment(
        BankAccountDetailsFragment bankAccountDetailsFragment) {
      injectSessionIntoBankAccountDetailsFragment(bankAccountDetailsFragment);
    }

    @Override
    public void injectCompaniesFragment(CompaniesFragment companiesFragment) {
      injectSessionIntoCompaniesFragment(companiesFragment);
    }

    @Override
    public void injectCompanyDetailFragment(CompanyDetailFragment companyDetailFragment) {
      injectSessionIntoCompanyDetailFragment(companyDetailFragment);
    }

    @Override
    public void injectEditUserFragment(EditUserFragment editUserFragment) {
      injectSessionIntoEditUserFragment(editUserFragment);
    }

    /**
     * Intentionally empty. This dialog receives no injected fields.
     */
    @Override
    public void injectEmailVerificationDialog(EmailVerificationDialog emailVerificationDialog) {
    }

    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
      injectSessionIntoLandingFragment(landingFragment);
    }

    @Override
    public void injectLeadsFragment(LeadsFragment leadsFragment) {
      injectSessionIntoLeadsFragment(leadsFragment);
    }

    @Override
    public void injectMyTransactionsFragment(MyTransactionsFragment myTransactionsFragment) {
      injectSessionIntoMyTransactionsFragment(myTransactionsFragment);
    }

    @Override
    public void injectOpportunitiesFragment(OpportunitiesFragment opportunitiesFragment) {
      injectSessionIntoOpportunitiesFragment(opportunitiesFragment);
    }

    @Override
    public void injectOpportunityDetailFragment(
        OpportunityDetailFragment opportunityDetailFragment) {
      injectSessionIntoOpportunityDetailFragment(opportunityDetailFragment);
    }

    @Override
    public void injectOtpSigninFragment(OtpSigninFragment otpSigninFragment) {
      injectSessionIntoOtpSigninFragment(otpSigninFragment);
    }

    @Override
    public void injectOtpSignupFragment(OtpSignupFragment otpSignupFragment) {
      injectSessionIntoOtpSignupFragment(otpSignupFragment);
    }

    @Override
    public void injectPaymentDetailFragment(PaymentDetailFragment paymentDetailFragment) {
      injectSessionIntoPaymentDetailFragment(paymentDetailFragment);
    }

    /**
     * Intentionally empty. This dialog receives no injected fields.
     */
    @Override
    public void injectPaymentDialog(PaymentDialog paymentDialog) {
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectSessionIntoPaymentFragment(paymentFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectSessionIntoProfileFragment(profileFragment);
    }

    @Override
    public void injectProjectDetailFragment(ProjectDetailFragment projectDetailFragment) {
      injectSessionIntoProjectDetailFragment(projectDetailFragment);
    }

    /**
     * Intentionally empty. This dialog receives no injected fields.
     */
    @Override
    public void injectRechargeDialog(RechargeDialog rechargeDialog) {
    }

    @Override
    public void injectRequestedPaymentFragment(RequestedPaymentFragment requestedPaymentFragment) {
      injectSessionIntoRequestedPaymentFragment(requestedPaymentFragment);
    }

    @Override
    public void injectReviewsFragment(ReviewsFragment reviewsFragment) {
      injectSessionIntoReviewsFragment(reviewsFragment);
    }

    @Override
    public void injectSchedulesFragment(SchedulesFragment schedulesFragment) {
      injectSessionIntoSchedulesFragment(schedulesFragment);
    }

    @Override
    public void injectSearchAddressDialog(SearchAddressDialog searchAddressDialog) {
      injectSessionIntoSearchAddressDialog(searchAddressDialog);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSessionIntoSignupFragment(signupFragment);
    }

    @Override
    public void injectUploadProjectImageFragment(
        UploadProjectImageFragment uploadProjectImageFragment) {
      injectSessionIntoUploadProjectImageFragment(uploadProjectImageFragment);
    }

    @Override
    public void injectVendorDetailFragment(VendorDetailFragment vendorDetailFragment) {
      injectSessionIntoVendorDetailFragment(vendorDetailFragment);
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectSessionIntoVerificationFragment(verificationFragment);
    }

    @Override
    public void injectVerifyOtpSigninFragment(VerifyOtpSigninFragment verifyOtpSigninFragment) {
      injectSessionIntoVerifyOtpSigninFragment(verifyOtpSigninFragment);
    }

    @Override
    public void injectVerifyOtpSignupFragment(VerifyOtpSignupFragment verifyOtpSignupFragment) {
      injectSessionIntoVerifyOtpSignupFragment(verifyOtpSignupFragment);
    }

    @Override
    public void injectWalletFragment(WalletFragment walletFragment) {
      injectSessionIntoWalletFragment(walletFragment);
    }

    @Override
    public void injectWorkbellOtpSigninFragment(WorkbellOtpSigninFragment workbellOtpSigninFragment) {
      injectSessionIntoWorkbellOtpSigninFragment(workbellOtpSigninFragment);
    }

    @Override
    public void injectWorkbellVerifyOtpSigninFragment(
        WorkbellVerifyOtpSigninFragment workbellVerifyOtpSigninFragment) {
      injectSessionIntoWorkbellVerifyOtpSigninFragment(workbellVerifyOtpSigninFragment);
    }
  }

  /**
   * Singleton scope. It owns every app-wide provider: the database, preferences, the network
   * stack, DTO mappers and the API objects.
   */
  private static final class SingletonComponentImpl extends AppSingletonComponent {
    private final eb.a_2 applicationContextModule;

    private final AppComponent.SingletonComponentImpl singletonComponentImpl = this;

    private ob.a_2<AppDatabase> appDatabaseProvider;

    private ob.a_2<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

    private ob.a_2<SessionManager> sessionManagerProvider;

    private ob.a_2<OkHttpClient> okHttpClientProvider;

    private ob.a_2<Moshi> moshiProvider;

    /**
     * The Retrofit instance (sf.u_2). It sits between the OkHttp and Moshi providers on one side
     * and HtrServices on the other.
     */
    private ob.a_2<sf.u_2> retrofitProvider;

    private ob.a_2<HtrServices> htrServicesProvider;

    private ob.a_2<AuthTokenRemoteSource> authTokenRemoteSourceProvider;

    private ob.a_2<StringDTOMapper> stringDTOMapperProvider;

    private ob.a_2<AuthTokenDTOMapper> authTokenDTOMapperProvider;

    private ob.a_2<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider;

    private ob.a_2<AuthTokenEntityMapper> authTokenEntityMapperProvider;

    private ob.a_2<UserDTOMapper> userDTOMapperProvider;

    /**
     * Despite its name, this field holds the AuthApi.
     */
    private ob.a_2<AuthApi> authRepositoryProvider;

    private ob.a_2<CompanyRemoteSource> companyRemoteSourceProvider;

    private ob.a_2<CompanyDTOMapper> companyDTOMapperProvider;

    private ob.a_2<CompaniesDTOMapper> companiesDTOMapperProvider;

    private ob.a_2<ReviewsDTOMapper> reviewsDTOMapperProvider;

    private ob.a_2<ServiceDTOMapper> serviceDTOMapperProvider;

    private ob.a_2<ProConfigDTOMapper> proConfigDTOMapperProvider;

    /**
     * Despite its name, this field holds the CompanyApi, which view models receive as their
     * profile repository.
     */
    private ob.a_2<CompanyApi> profileRepositoryProvider;

    private ob.a_2<ExternalAuthTokenRemoteSource> externalAuthTokenRemoteSourceProvider;

    private ob.a_2<ExternalAuthTokenDTOMapper> externalAuthTokenDTOMapperProvider;

    private ob.a_2<ExternalAuthUserDTOMapper> externalAuthUserDTOMapperProvider;

    private ob.a_2<ExternalOtpApi> externalAuthRepositoryProvider;

    private ob.a_2<ProjectRemoteSource> projectRemoteSourceProvider;

    private ob.a_2<ProjectListDTOMapper> projectListDTOMapperProvider;

    private ob.a_2<ProjectApi> projectRepositoryProvider;

    private ob.a_2<RequestRemoteSource> requestRemoteSourceProvider;

    private ob.a_2<UserRequestDTOMapper> userRequestDTOMapperProvider;

    private ob.a_2<ProjectDTOMapper> projectDTOMapperProvider;

    /**
     * Despite its name, this field holds the OpportunityApi; HomeViewModel takes it as its request
     * repository.
     */
    private ob.a_2<OpportunityApi> requestRepositoryProvider;

    private ob.a_2<WalletRemoteSource> walletRemoteSourceProvider;

    private ob.a_2<WalletBalanceDTOMapper> walletBalanceDTOMapperProvider;

    private ob.a_2<WalletTransactionDTOMapper> walletTransactionDTOMapperProvider;

    private ob.a_2<ProfileDetailsDTOMapper> profileDetailsDTOMapperProvider;

    private ob.a_2<WalletApi> walletRepositoryProvider;

    private ob.a_2<PaymentRemoteSource> paymentRemoteSourceProvider;

    private ob.a_2<PaymentDTOMapper> paymentDTOMapperProvider;

    private ob.a_2<PaymentDetailDTOMapper> paymentDetailDTOMapperProvider;

    /**
     * Despite its name, this field holds the PaymentApi. OpportunityViewModel and PaymentViewModel
     * both receive it.
     */
    private ob.a_2<PaymentApi> opportunityRepositoryProvider;

    /**
     * The module is stored before initialize() runs. Nothing in initialize() reads it directly,
     * but the providers read it later whenever get() is called.
     */
    private SingletonComponentImpl(eb.a_2 applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * A new DAO is requested from the module on every call. Only the database it comes from is
     * held by a provider field.
     */
    private AuthTokenDao getAuthTokenDao() {
      return AuthTokenDaoModule.provideAuthTokenDao(appDatabaseProvider.get());
    }

    private CompanyDao getCompanyDao() {
      return CompanyDaoModule.provideCompanyDao(appDatabaseProvider.get());
    }

    /**
     * A new interceptor is built on every call. In this class it is used only when the
     * OkHttpClient provider (id 7) first produces its value.
     */
    private AuthenticationInterceptor getAuthenticationInterceptor() {
      return new AuthenticationInterceptor(getAuthTokenDao(), getCompanyDao(), autoAuthPrefsManagerProvider.get());
    }

    private ProjectDao getProjectDao() {
      return ProjectDaoModule.provideProjectDao(appDatabaseProvider.get());
    }

    /**
     * The assignment order here does not follow the ids, and that is fine: providers only read
     * other fields when their get() runs, and by then all fields are set. Each id must stay unique
     * and must match its case in SwitchingProvider.get(). A swapped id returns an object of the
     * wrong type through the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final eb.a_2 applicationContextModuleParam) {
      this.appDatabaseProvider = gb.b_2.a(new SwitchingProvider<AppDatabase>(singletonComponentImpl, 1));
      this.autoAuthPrefsManagerProvider = gb.b_2.a(new SwitchingProvider<AutoAuthPrefsManager>(singletonComponentImpl, 2));
      this.sessionManagerProvider = gb.b_2.a(new SwitchingProvider<SessionManager>(singletonComponentImpl, 0));
      this.okHttpClientProvider = gb.b_2.a(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 7));
      this.moshiProvider = gb.b_2.a(new SwitchingProvider<Moshi>(singletonComponentImpl, 8));
      this.retrofitProvider = gb.b_2.a(new SwitchingProvider<sf.u_2>(singletonComponentImpl, 6));
      this.htrServicesProvider = gb.b_2.a(new SwitchingProvider<HtrServices>(singletonComponentImpl, 5));
      this.authTokenRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<AuthTokenRemoteSource>(singletonComponentImpl, 4));
      this.stringDTOMapperProvider = gb.b_2.a(new SwitchingProvider<StringDTOMapper>(singletonComponentImpl, 9));
      this.authTokenDTOMapperProvider = gb.b_2.a(new SwitchingProvider<AuthTokenDTOMapper>(singletonComponentImpl, 10));
      this.authTokenDTOMapperAfterVerificationProvider = gb.b_2.a(new SwitchingProvider<AuthTokenDTOMapperAfterVerification>(singletonComponentImpl, 11));
      this.authTokenEntityMapperProvider = gb.b_2.a(new SwitchingProvider<AuthTokenEntityMapper>(singletonComponentImpl, 12));
      this.userDTOMapperProvider = gb.b_2.a(new SwitchingProvider<UserDTOMapper>(singletonComponentImpl, 13));
      this.authRepositoryProvider = gb.b_2.a(new SwitchingProvider<AuthApi>(singletonComponentImpl, 3));
      this.companyRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<CompanyRemoteSource>(singletonComponentImpl, 15));
      this.companyDTOMapperProvider = gb.b_2.a(new SwitchingProvider<CompanyDTOMapper>(singletonComponentImpl, 16));
      this.companiesDTOMapperProvider = gb.b_2.a(new SwitchingProvider<CompaniesDTOMapper>(singletonComponentImpl, 17));
      this.reviewsDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ReviewsDTOMapper>(singletonComponentImpl, 18));
      this.serviceDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ServiceDTOMapper>(singletonComponentImpl, 19));
      this.proConfigDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ProConfigDTOMapper>(singletonComponentImpl, 20));
      this.profileRepositoryProvider = gb.b_2.a(new SwitchingProvider<CompanyApi>(singletonComponentImpl, 14));
      this.externalAuthTokenRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<ExternalAuthTokenRemoteSource>(singletonComponentImpl, 22));
      this.externalAuthTokenDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ExternalAuthTokenDTOMapper>(singletonComponentImpl, 23));
      this.externalAuthUserDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ExternalAuthUserDTOMapper>(singletonComponentImpl, 24));
      this.externalAuthRepositoryProvider = gb.b_2.a(new SwitchingProvider<ExternalOtpApi>(singletonComponentImpl, 21));
      this.projectRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<ProjectRemoteSource>(singletonComponentImpl, 26));
      this.projectListDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ProjectListDTOMapper>(singletonComponentImpl, 27));
      this.projectRepositoryProvider = gb.b_2.a(new SwitchingProvider<ProjectApi>(singletonComponentImpl, 25));
      this.requestRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<RequestRemoteSource>(singletonComponentImpl, 29));
      this.userRequestDTOMapperProvider = gb.b_2.a(new SwitchingProvider<UserRequestDTOMapper>(singletonComponentImpl, 30));
      this.projectDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ProjectDTOMapper>(singletonComponentImpl, 31));
      this.requestRepositoryProvider = gb.b_2.a(new SwitchingProvider<OpportunityApi>(singletonComponentImpl, 28));
      this.walletRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<WalletRemoteSource>(singletonComponentImpl, 33));
      this.walletBalanceDTOMapperProvider = gb.b_2.a(new SwitchingProvider<WalletBalanceDTOMapper>(singletonComponentImpl, 34));
      this.walletTransactionDTOMapperProvider = gb.b_2.a(new SwitchingProvider<WalletTransactionDTOMapper>(singletonComponentImpl, 35));
      this.profileDetailsDTOMapperProvider = gb.b_2.a(new SwitchingProvider<ProfileDetailsDTOMapper>(singletonComponentImpl, 36));
      this.walletRepositoryProvider = gb.b_2.a(new SwitchingProvider<WalletApi>(singletonComponentImpl, 32));
      this.paymentRemoteSourceProvider = gb.b_2.a(new SwitchingProvider<PaymentRemoteSource>(singletonComponentImpl, 38));
      this.paymentDTOMapperProvider = gb.b_2.a(new SwitchingProvider<PaymentDTOMapper>(singletonComponentImpl, 39));
      this.paymentDetailDTOMapperProvider = gb.b_2.a(new SwitchingProvider<PaymentDetailDTOMapper>(singletonComponentImpl, 40));
      this.opportunityRepositoryProvider = gb.b_2.a(new SwitchingProvider<PaymentApi>(singletonComponentImpl, 37));
    }

    /**
     * Intentionally empty. The application class receives no injected fields.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    /**
     * Always returns an empty set.
     */
    @Override
    public Set<Boolean> b() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call creates a new retained-component builder bound to this singleton.
     */
    @Override
    public cb.b_2 c() {
      return new AppComponent.ActivityRetainedCBuilder(singletonComponentImpl);
    }

    /**
     * One provider class serves every singleton binding here. The id selects the factory call.
     * Dependencies are fetched through other provider fields at call time, which is what lets the
     * initialize() order stay arbitrary.
     */
    private static final class SwitchingProvider<T> implements ob.a_2<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final int id;

      SwitchingProvider(AppComponent.SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.session.SessionManager 
          // Takes the same DAO sources and preferences provider as the authentication interceptor,
          // so both work against the same database and preferences.
          return (T) new SessionManager(singletonComponent.getAuthTokenDao(), singletonComponent.getCompanyDao(), singletonComponent.autoAuthPrefsManagerProvider.get());

          case 1: // com.fenrelia.app.telvitra.data.local.AppDatabase 
          // Every DAO and both session objects depend on this database through the DAO getters.
          return (T) AppDatabaseModule.provideAppDatabase(eb.c_2.a(singletonComponent.applicationContextModule));

          case 2: // com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager 
          return (T) AutoAuthPrefsModule.provideAutoAuthPrefsManager(eb.c_2.a(singletonComponent.applicationContextModule));

          case 3: // app.telvitra.api.AuthApi 
          return (T) AuthApiModule.provideAuthApi(singletonComponent.authTokenRemoteSourceProvider.get(), singletonComponent.getAuthTokenDao(), singletonComponent.getCompanyDao(), singletonComponent.stringDTOMapperProvider.get(), singletonComponent.authTokenDTOMapperProvider.get(), singletonComponent.authTokenDTOMapperAfterVerificationProvider.get(), singletonComponent.authTokenEntityMapperProvider.get(), singletonComponent.autoAuthPrefsManagerProvider.get(), singletonComponent.userDTOMapperProvider.get());

          case 4: // com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource 
          return (T) AuthTokenRemoteSourceModule.provideAuthTokenRemoteSource(singletonComponent.htrServicesProvider.get());

          case 5: // com.fenrelia.app.telvitra.data.remote.services.HtrServices 
          return (T) HtrServicesModule.provideHtrServices(singletonComponent.retrofitProvider.get());

          case 6:
          // Dependency chain: Retrofit needs OkHttp (7) and Moshi (8). OkHttp needs the
          // interceptor, and the interceptor needs DAOs from the database (1) and the preferences
          // (2). A cycle anywhere in this chain would recurse inside get().
          return (T) RetrofitModule.provideRetrofit(singletonComponent.okHttpClientProvider.get(), singletonComponent.moshiProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // This is the only place that requests an AuthenticationInterceptor.
          return (T) OkHttpClientModule.provideOkHttpClient(singletonComponent.getAuthenticationInterceptor());

          case 8: // com.squareup.moshi.Moshi 
          return (T) MoshiModule.provideMoshi();

          case 9: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper 
          return (T) StringDtoMapperModule.provideStringDTOMapper();

          case 10: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper 
          return (T) AuthTokenDtoMapperModule.provideAuthTokenDTOMapper();

          case 11: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification 
          return (T) AuthTokenDtoMapperAfterVerificationModule.provideAuthTokenDTOMapperAfterVerification();

          case 12: // com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper 
          return (T) AuthTokenEntityMapperModule.provideAuthTokenEntityMapper();

          case 13: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper 
          return (T) UserDtoMapperModule.provideUserDTOMapper();

          case 14: // app.telvitra.api.CompanyApi 
          return (T) CompanyApiModule.provideCompanyApi(singletonComponent.companyRemoteSourceProvider.get(), singletonComponent.companyDTOMapperProvider.get(), singletonComponent.companiesDTOMapperProvider.get(), singletonComponent.reviewsDTOMapperProvider.get(), singletonComponent.serviceDTOMapperProvider.get(), singletonComponent.stringDTOMapperProvider.get(), singletonComponent.proConfigDTOMapperProvider.get(), singletonComponent.getCompanyDao());

          case 15: // com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource 
          return (T) CompanyRemoteSourceModule.provideCompanyRemoteSource(singletonComponent.htrServicesProvider.get());

          case 16: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompanyDTOMapper 
          return (T) CompanyDtoMapperModule.provideCompanyDTOMapper();

          case 17: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompaniesDTOMapper 
          return (T) CompaniesDtoMapperModule.provideCompaniesDTOMapper();

          case 18: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper 
          return (T) ReviewsDtoMapperModule.provideReviewsDTOMapper();

          case 19: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ServiceDTOMapper 
          return (T) ServiceDtoMapperModule.provideServiceDTOMapper();

          case 20: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProConfigDTOMapper 
          return (T) ProConfigDtoMapperModule.provideProConfigDTOMapper();

          case 21: // app.telvitra.api.ExternalOtpApi 
          return (T) ExternalOtpApiModule.provideExternalOtpApi(singletonComponent.externalAuthTokenRemoteSourceProvider.get(), singletonComponent.externalAuthTokenDTOMapperProvider.get(), singletonComponent.externalAuthUserDTOMapperProvider.get());

          case 22: // com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource 
          return (T) ExternalAuthTokenRemoteSourceModule.provideExternalAuthTokenRemoteSource(singletonComponent.htrServicesProvider.get());

          case 23: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper 
          return (T) ExternalAuthTokenDtoMapperModule.provideExternalAuthTokenDTOMapper();

          case 24: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper 
          return (T) ExternalAuthUserDtoMapperModule.provideExternalAuthUserDTOMapper();

          case 25: // app.telvitra.api.ProjectApi 
          return (T) ProjectApiModule.provideProjectApi(singletonComponent.projectRemoteSourceProvider.get(), singletonComponent.getProjectDao(), singletonComponent.projectListDTOMapperProvider.get(), singletonComponent.stringDTOMapperProvider.get());

          case 26: // com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource 
          return (T) ProjectRemoteSourceModule.provideProjectRemoteSource(singletonComponent.htrServicesProvider.get());

          case 27: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectListDTOMapper 
          return (T) ProjectListDtoMapperModule.provideProjectListDTOMapper();

          case 28: // app.telvitra.api.OpportunityApi 
          return (T) OpportunityApiModule.provideOpportunityApi(singletonComponent.requestRemoteSourceProvider.get(), singletonComponent.userRequestDTOMapperProvider.get(), singletonComponent.projectDTOMapperProvider.get());

          case 29: // com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource 
          return (T) RequestRemoteSourceModule.provideRequestRemoteSource(singletonComponent.htrServicesProvider.get());

          case 30: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserRequestDTOMapper 
          return (T) UserRequestDtoMapperModule.provideUserRequestDTOMapper();

          case 31: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectDTOMapper 
          return (T) ProjectDtoMapperModule.provideProjectDTOMapper();

          case 32: // app.telvitra.api.WalletApi 
          return (T) WalletApiModule.provideWalletApi(singletonComponent.walletRemoteSourceProvider.get(), singletonComponent.walletBalanceDTOMapperProvider.get(), singletonComponent.walletTransactionDTOMapperProvider.get(), singletonComponent.profileDetailsDTOMapperProvider.get(), singletonComponent.getCompanyDao());

          case 33: // com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource 
          return (T) WalletRemoteSourceModule.provideWalletRemoteSource(singletonComponent.htrServicesProvider.get());

          case 34: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletBalanceDTOMapper 
          return (T) WalletBalanceDtoMapperModule.provideWalletBalanceDTOMapper();

          case 35: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletTransactionDTOMapper 
          return (T) WalletTransactionDtoMapperModule.provideWalletTransactionDTOMapper();

          case 36: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProfileDetailsDTOMapper 
          return (T) ProfileDetailsDtoMapperModule.provideProfileDetailsDTOMapper();

          case 37: // app.telvitra.api.PaymentApi 
          return (T) PaymentApiModule.providePaymentApi(singletonComponent.paymentRemoteSourceProvider.get(), singletonComponent.paymentDTOMapperProvider.get(), singletonComponent.paymentDetailDTOMapperProvider.get());

          case 38: // com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource 
          return (T) PaymentRemoteSourceModule.providePaymentRemoteSource(singletonComponent.htrServicesProvider.get());

          case 39: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDTOMapper 
          return (T) PaymentDtoMapperModule.providePaymentDTOMapper();

          case 40: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDetailDTOMapper 
          return (T) PaymentDetailDtoMapperModule.providePaymentDetailDTOMapper();

          // Reached only for an id with no case. The valid range is 0 to 40.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
