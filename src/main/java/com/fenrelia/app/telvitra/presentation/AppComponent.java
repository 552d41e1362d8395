/*
 * Builds and hands out the app's objects at five levels: one application-wide component, then
 * retained-activity, activity, fragment and view-model components, each holding references to the
 * levels above it. Control starts at newBuilder(), which needs an ApplicationContextModule. It
 * then goes down through retainedComponentBuilder(), activityComponentBuilder(),
 * fragmentComponentBuilder() and, for view models, the ViewModelCBuilder made in
 * getHiltInternalFactoryFactory(). Each provider is a SwitchingProvider that picks what to
 * construct by an integer id. Application-wide and retained providers are wrapped in DoubleCheck,
 * so they keep one instance per component. View-model providers are not wrapped, so every get()
 * makes a new view model.
 */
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
import com.fenrelia.app.telvitra.presentation.ui.authentication.HubSpotSignupFragment;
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
import app.di.DatabaseModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import app.session.SessionManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds no state of its own. The only public entry is the static newBuilder(), and the nested
 * classes carry the whole object graph.
 */
public final class AppComponent {
  /**
   * Returns a new, empty builder on every call. Nothing is created until build() is called on it.
   */
  public static AppComponent.AppComponentBuilder newBuilder() {
    return new AppComponent.AppComponentBuilder();
  }

  /**
   * Needs exactly one input, the ApplicationContextModule, which later supplies the context and
   * the Application to everything below.
   */
  public static final class AppComponentBuilder {
    /**
     * Stays null until setApplicationContextModule() runs, and build() rejects that null state.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so newBuilder() is the only way to obtain a builder.
     */
    private AppComponentBuilder() {
    }

    /**
     * The argument goes through Preconditions.checkNotNull before it is stored, and build() later reads the stored
     * field. Call this before build(), because SingletonComponentImpl reads the module whenever it
     * needs the application context.
     */
    public AppComponent.AppComponentBuilder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a separate SingletonComponentImpl with its own DoubleCheck providers.
     * Calling build() twice therefore yields two independent graphs, with two databases, two
     * SessionManagers and two HTTP clients, that share nothing.
     */
    public AppSingletonComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when the module was never
      // set. A missing context is caught here, before any provider can need it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Callers see only the AppSingletonComponent type. The concrete class and its providers stay
      // private to this file.
      return new AppComponent.SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the view-model level. The SavedStateHandle must be supplied through savedStateHandle()
   * before build(), because most of the view models below take it as their first constructor argument.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Parent references. They are passed unchanged into ViewModelCImpl so its SwitchingProvider
     * can reach the application-wide repositories.
     */
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Null until savedStateHandle() is called. build() refuses to continue without it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Private, so a builder is only created from ActivityCImpl.getHiltInternalFactoryFactory(),
     * which already holds both parents.
     */
    private ViewModelCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public AppComponent.ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // Preconditions.checkNotNull throws NullPointerException on a null handle, so the failure
      // shows up at the call site rather than inside a view-model constructor.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    /**
     * The handle passes through Preconditions.checkBuilderRequirement together with its class before the component is built.
     */
    @Override
    public AppViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build yields a new ViewModelCImpl with its own seven providers, all bound to the
      // handle given here.
      return new AppComponent.ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
  }

  /**
   * View-model level. It owns seven unscoped providers and the map that exposes them by class
   * name. Nothing here is cached: each lookup through the map builds a fresh view model, while the
   * repositories it receives come from the application-wide component and are shared.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to the switching providers.
     */
    private final AppComponent.ViewModelCImpl viewModelCImpl = this;

    /**
     * Read lazily by SwitchingProvider.get() in cases 0 and 2 through 6. Case 1,
     * ExternalAuthViewModel, does not take the handle.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Provider for id 0. It is not wrapped in DoubleCheck, unlike the application-wide providers.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<ExternalAuthViewModel> externalAuthViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<OpportunityViewModel> opportunityViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProjectViewModel> projectViewModelProvider;

    /**
     * The parents and the handle are stored before initialize(), so every field a provider may
     * read is set before any provider exists.
     */
    private ViewModelCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedComponent,
        SavedStateHandle savedStateHandleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      // Kept as a field because providers read it through viewModelCImpl at get() time, not when
      // initialize() runs.
      this.savedStateHandle = savedStateHandleParam;

      // Only creates provider objects. No view model is constructed until something calls get() on
      // one of them.
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The ids 0 to 6 given here must match the case labels in SwitchingProvider.get(). A
      // mismatch would hand back the wrong view model, or an AssertionError for an id with no
      // case.
      this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.externalAuthViewModelProvider = new SwitchingProvider<ExternalAuthViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.opportunityViewModelProvider = new SwitchingProvider<OpportunityViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.paymentViewModelProvider = new SwitchingProvider<PaymentViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 5);
      this.projectViewModelProvider = new SwitchingProvider<ProjectViewModel>(singletonComponent, activityRetainedComponent, viewModelCImpl, 6);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as string literals, so moving or renaming a
      // view model class leaves its literal here unchanged. The raw Provider casts are needed
      // because a Provider of AuthViewModel is not a Provider of ViewModel under Java's invariant
      // generics. The MapBuilder is sized for exactly seven entries.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(7).put("com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel", ((Provider) authViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel", ((Provider) externalAuthViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel", ((Provider) opportunityViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel", ((Provider) projectViewModelProvider)).build();
    }

    /**
     * One class serves all seven view models. It holds the three component references and
     * dispatches on id inside get(), so adding a view model means a new id, a new case and a new
     * map entry.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final AppComponent.ActivityRetainedCImpl activityRetainedComponent;

      private final AppComponent.ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. get() maps 0 to AuthViewModel and so on up to 6 for
       * ProjectViewModel, and any other value throws AssertionError.
       */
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
        // The cast to T is unchecked. Correctness rests only on the id given in initialize()
        // matching the field's declared type.
        switch (id) {
          case 0: // com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel 
          // Builds AuthViewModel from the handle, the application context, the AuthApi held in
          // authRepositoryProvider and the CompanyApi held in profileRepositoryProvider. Both
          // repositories are DoubleCheck-cached, so every AuthViewModel from the same application
          // component shares them.
          return (T) new AuthViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.authRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get());

          case 1: // com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel 
          // ExternalAuthViewModel gets only the context and the ExternalOtpApi, with no
          // SavedStateHandle, so it keeps no saved state across process recreation through this
          // handle.
          return (T) new ExternalAuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.externalAuthRepositoryProvider.get());

          case 2: // com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel 
          // HomeViewModel receives five repositories in this order: AuthApi, ProjectApi,
          // OpportunityApi from requestRepositoryProvider, CompanyApi from
          // profileRepositoryProvider and WalletApi. The order must follow its constructor's
          // parameter order, and two of the types differ, so a swap fails to compile.
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.authRepositoryProvider.get(), singletonComponent.projectRepositoryProvider.get(), singletonComponent.requestRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get(), singletonComponent.walletRepositoryProvider.get());

          case 3: // com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel 
          // Passes WalletApi and then the PaymentApi held in opportunityRepositoryProvider. The
          // field name and the type differ, so check the type when changing this line.
          return (T) new OpportunityViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.opportunityRepositoryProvider.get());

          case 4: // com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel 
          // PaymentViewModel receives WalletApi, PaymentApi from opportunityRepositoryProvider and
          // CompanyApi from profileRepositoryProvider, after the handle and context.
          return (T) new PaymentViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.opportunityRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get());

          case 5: // com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel 
          // ProfileViewModel receives WalletApi, then CompanyApi, then AuthApi, in the reverse of
          // the order HomeViewModel uses for the same kinds of values.
          return (T) new ProfileViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.walletRepositoryProvider.get(), singletonComponent.profileRepositoryProvider.get(), singletonComponent.authRepositoryProvider.get());

          case 6: // com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel 
          // ProjectViewModel needs only the ProjectApi besides the handle and context.
          return (T) new ProjectViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.projectRepositoryProvider.get());

          // Reached only if initialize() gives an id outside 0 to 6. The id is included so the
          // failure names the bad value.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Has no required inputs, so build() cannot fail for lack of a setter call.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private ActivityRetainedCBuilder(AppComponent.SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Every build() returns a new retained component. Each one has its own lifecycle object and
      // becomes the parent of the activity and view-model components made from it.
      return new AppComponent.ActivityRetainedCImpl(singletonComponent);
    }
  }

  /**
   * Retained-activity level. It keeps one lifecycle object per instance and hands itself to
   * ActivityCBuilder and, through ActivityCImpl, to ViewModelCBuilder. That is how view models of
   * one activity and its fragments share a parent.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    /**
     * Self-reference used in initialize() and activityComponentBuilder(). It is set by the field
     * initializer before the constructor body runs.
     */
    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Null until initialize() runs from the constructor, which always happens before any caller
     * can reach getActivityRetainedLifecycle().
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponent.SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only the provider is created here. The value is produced through the switching provider
      // below on the first call to getActivityRetainedLifecycle().
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck caches the first result, so later calls on this component return that same
      // lifecycle object. A different ActivityRetainedCImpl has its own.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Every call returns a fresh builder. The activity itself is attached later through
     * ActivityCBuilder.activity(Activity).
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new AppComponent.ActivityCBuilder(singletonComponent, activityRetainedCImpl);
    }

    /**
     * Has a single case, 0, for the lifecycle object returned by getActivityRetainedLifecycle(). Any other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Only 0 is valid. The value is set by initialize().
       */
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
          // newInstance() makes a new lifecycle object on each call. The one-per-component
          // guarantee comes from the DoubleCheck wrapper in initialize(), not from here.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity level. An Activity must be set through activity() before build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Parent references, passed unchanged into ActivityCImpl.
     */
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called. build() rejects that state.
     */
    private Activity activity;

    private ActivityCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public AppComponent.ActivityCBuilder activity(Activity activity) {
      // Preconditions.checkNotNull throws NullPointerException when given null, so a null activity
      // fails at the setter rather than in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // Throws IllegalStateException naming Activity when activity() was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new AppComponent.ActivityCImpl(singletonComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity level. It puts the shared SessionManager into seven activity types, supplies the
   * view-model factory, and creates fragment builders that carry this component as their parent.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to each FragmentCBuilder so fragment components can call back into
     * this activity component.
     */
    private final AppComponent.ActivityCImpl activityCImpl = this;

    /**
     * Keeps the two parent references that the injection helpers, getHiltInternalFactoryFactory()
     * and fragmentComponentBuilder() read.
     */
    private ActivityCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * sessionManagerProvider is DoubleCheck-wrapped, so every injection helper here hands out the
     * one SessionManager of this application component. The instance is returned only to allow
     * chaining.
     */
    private AuthActivity injectSessionIntoAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Same single SessionManager as the other activity helpers. HomeActivity differs only in the
     * static type passed to BaseActivity_MembersInjector.
     */
    private HomeActivity injectSessionIntoHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityActivity injectSessionIntoOpportunityActivity(
        OpportunityActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The first SessionManager request of the process may come from here. That triggers case 0 of
     * the application-wide provider and, through it, opening the database.
     */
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

    /**
     * Injects the same SessionManager as the other activities. Nothing else distinguishes
     * WorkbellAuthActivity at this level.
     */
    private WorkbellAuthActivity injectSessionIntoWorkbellAuthActivity(
        WorkbellAuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Names of the view models this activity may request. There must be one entry per key in
     * ViewModelCImpl.getHiltViewModelMap(), and the size hint 7 must match.
     */
    public Set<String> viewModelKeys() {
      // Each provide() call supplies one view-model key. The set is rebuilt on every call, and
      // none of it is cached.
      return SetBuilder.<String>newSetBuilder(7).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(OpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ProjectViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    /**
     * Each call wraps a new ViewModelCBuilder for this activity's retained component together with
     * the key set above. Fragments reach this same method through FragmentCImpl.getHiltInternalFactoryFactory().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the Application from the module, a freshly built key set and a new
      // ViewModelCBuilder tied to this activity's retained parent. Each call creates new objects,
      // but view models built through any of them reach the same cached repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule), viewModelKeys(), new AppComponent.ViewModelCBuilder(singletonComponent, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder carrying all three parents. The fragment is attached later
      // through fragment().
      return new AppComponent.FragmentCBuilder(singletonComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      // Each public inject method delegates to the matching private helper. The helper does the
      // SessionManager assignment.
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
      // Like the other inject methods, this sets only the SessionManager and no other member of
      // ProjectActivity.
      injectSessionIntoProjectActivity(projectActivity);
    }

    @Override
    public void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity) {
      injectSessionIntoWorkbellAuthActivity(workbellAuthActivity);
    }
  }

  /**
   * Builder for the fragment level. A Fragment must be set through fragment() before build().
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Parent references, passed unchanged into FragmentCImpl.
     */
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private final AppComponent.ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called. build() refuses to continue without it.
     */
    private Fragment fragment;

    private FragmentCBuilder(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl,
        AppComponent.ActivityCImpl activityCImpl) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public AppComponent.FragmentCBuilder fragment(Fragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so the failure surfaces at
      // this setter.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppFragmentComponent build() {
      // Throws IllegalStateException naming Fragment when fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Every build() creates a new FragmentCImpl. Fragment components are not cached or reused.
      return new AppComponent.FragmentCImpl(singletonComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment level. It injects SessionManager into most fragment types through the helpers below
   * and forwards view-model factory requests to its activity component.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final AppComponent.SingletonComponentImpl singletonComponent;

    private final AppComponent.ActivityRetainedCImpl activityRetainedCImpl;

    private final AppComponent.ActivityCImpl activityCImpl;

    /**
     * Self-reference, set by the field initializer before the constructor body runs.
     */
    private final AppComponent.FragmentCImpl fragmentCImpl = this;

    /**
     * Stores the three parents, and the helpers read singletonComponent from them.
     */
    private FragmentCImpl(AppComponent.SingletonComponentImpl singletonComponent,
        AppComponent.ActivityRetainedCImpl activityRetainedCImpl,
        AppComponent.ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Uses BaseFragment_MembersInjector with the same cached SessionManager that activities
     * receive.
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

    /**
     * Same single SessionManager as the other fragment helpers. LeadsFragment differs only by its
     * static type.
     */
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
     * Unlike the other helpers, this one goes through SearchAddressDialog_MembersInjector rather
     * than BaseFragment_MembersInjector. A change to how fragments receive the SessionManager must
     * cover both injectors.
     */
    private SearchAddressDialog injectSessionIntoSearchAddressDialog(SearchAddressDialog instance) {
      SearchAddressDialog_MembersInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * SignupFragment receives the same SessionManager instance as the sign-in and verification
     * fragments.
     */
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's view models get the same retained
      // parent and key set as its activity's. Each call still builds a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBankAccountDetailsFragment(
        BankAccountDetailsFragment bankAccountDetailsFragment) {
      // Each public fragment inject method that has a helper delegates to it. The helper does the
      // SessionManager assignment.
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

    @Override
    public void injectEmailVerificationDialog(EmailVerificationDialog emailVerificationDialog) {
    }

    @Override
    public void injectHubSpotSignupFragment(HubSpotSignupFragment hubSpotSignupFragment) {
      // Sets the SessionManager directly instead of through a private helper. The effect matches
      // the helper-based methods.
      BaseFragment_MembersInjector.injectSessionManager(hubSpotSignupFragment, singletonComponent.sessionManagerProvider.get());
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
      // Routes to the helper that uses SearchAddressDialog_MembersInjector.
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
      // WalletFragment gets only the SessionManager here. Its wallet data would come through view
      // models from getHiltInternalFactoryFactory().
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
   * Application-wide level. It owns each shared object: database, preferences, SessionManager,
   * OkHttp, Moshi, Retrofit, HtrServices, seven remote sources, the DTO mappers and seven
   * repository interfaces. Each is produced on first get() by the switching provider below and
   * then cached by DoubleCheck for the life of this component.
   */
  private static final class SingletonComponentImpl extends AppSingletonComponent {
    /**
     * Read by case 1, case 2, the view-model constructors and getHiltInternalFactoryFactory()
     * whenever a context or the Application is needed.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to each application-wide SwitchingProvider and to each
     * ActivityRetainedCBuilder.
     */
    private final AppComponent.SingletonComponentImpl singletonComponentImpl = this;

    /**
     * One database per component. The three DAO getters ask it for DAOs on each call instead of
     * storing them.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Shared by SessionManager, AuthenticationInterceptor and the AuthApi repository, so all three
     * see the same preferences object.
     */
    private Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

    /**
     * Id 0. It is assigned after the database and preferences providers, but order does not matter
     * because dependencies are looked up only at get() time.
     */
    private Provider<SessionManager> sessionManagerProvider;

    /**
     * Id 7. The client is built with the AuthenticationInterceptor, so creating it also opens the
     * database.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Id 8. It has no dependencies.
     */
    private Provider<Moshi> moshiProvider;

    /**
     * The Retrofit instance. It sits between the OkHttp and Moshi providers on one side
     * and HtrServices on the other.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Id 5. This one instance backs all seven remote sources: ids 4, 15, 22, 26, 29, 33 and 38.
     */
    private Provider<HtrServices> htrServicesProvider;

    /**
     * Id 4. It is used only by the AuthApi built in case 3.
     */
    private Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider;

    /**
     * Id 9. It is shared by AuthApi, CompanyApi and ProjectApi in cases 3, 14 and 25.
     */
    private Provider<StringDTOMapper> stringDTOMapperProvider;

    private Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider;

    private Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider;

    private Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider;

    private Provider<UserDTOMapper> userDTOMapperProvider;

    /**
     * Holds the AuthApi built in case 3, which is also what authApi() returns.
     */
    private Provider<AuthApi> authRepositoryProvider;

    private Provider<CompanyRemoteSource> companyRemoteSourceProvider;

    private Provider<CompanyDTOMapper> companyDTOMapperProvider;

    private Provider<CompaniesDTOMapper> companiesDTOMapperProvider;

    private Provider<ReviewsDTOMapper> reviewsDTOMapperProvider;

    private Provider<ServiceDTOMapper> serviceDTOMapperProvider;

    private Provider<ProConfigDTOMapper> proConfigDTOMapperProvider;

    /**
     * Holds the CompanyApi built in case 14. View models receive it under that type.
     */
    private Provider<CompanyApi> profileRepositoryProvider;

    private Provider<ExternalAuthTokenRemoteSource> externalAuthTokenRemoteSourceProvider;

    private Provider<ExternalAuthTokenDTOMapper> externalAuthTokenDTOMapperProvider;

    private Provider<ExternalAuthUserDTOMapper> externalAuthUserDTOMapperProvider;

    /**
     * Holds the ExternalOtpApi built in case 21, used only by ExternalAuthViewModel.
     */
    private Provider<ExternalOtpApi> externalAuthRepositoryProvider;

    private Provider<ProjectRemoteSource> projectRemoteSourceProvider;

    private Provider<ProjectListDTOMapper> projectListDTOMapperProvider;

    /**
     * Holds the ProjectApi built in case 25, used by HomeViewModel and ProjectViewModel.
     */
    private Provider<ProjectApi> projectRepositoryProvider;

    private Provider<RequestRemoteSource> requestRemoteSourceProvider;

    private Provider<UserRequestDTOMapper> userRequestDTOMapperProvider;

    private Provider<ProjectDTOMapper> projectDTOMapperProvider;

    /**
     * Holds the OpportunityApi built in case 28, used only by HomeViewModel.
     */
    private Provider<OpportunityApi> requestRepositoryProvider;

    private Provider<WalletRemoteSource> walletRemoteSourceProvider;

    private Provider<WalletBalanceDTOMapper> walletBalanceDTOMapperProvider;

    private Provider<WalletTransactionDTOMapper> walletTransactionDTOMapperProvider;

    private Provider<ProfileDetailsDTOMapper> profileDetailsDTOMapperProvider;

    /**
     * Holds the WalletApi built in case 32, used by four of the seven view models.
     */
    private Provider<WalletApi> walletRepositoryProvider;

    private Provider<PaymentRemoteSource> paymentRemoteSourceProvider;

    private Provider<PaymentDTOMapper> paymentDTOMapperProvider;

    private Provider<PaymentDetailDTOMapper> paymentDetailDTOMapperProvider;

    /**
     * Holds the PaymentApi built in case 37, used by OpportunityViewModel and PaymentViewModel.
     */
    private Provider<PaymentApi> opportunityRepositoryProvider;

    /**
     * The module is stored before initialize() so cases reading applicationContextModule find it
     * set.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached here. Each call asks DatabaseModule for a DAO from the single cached database.
     */
    private AuthTokenDao getAuthTokenDao() {
      return DatabaseModule.INSTANCE.provideAuthTokenDao(appDatabaseProvider.get());
    }

    private CompanyDao getCompanyDao() {
      return DatabaseModule.INSTANCE.provideCompanyDao(appDatabaseProvider.get());
    }

    /**
     * Builds a new interceptor on each call. The only caller is case 7, whose result DoubleCheck
     * caches, so one interceptor exists per component in practice.
     */
    private AuthenticationInterceptor getAuthenticationInterceptor() {
      return new AuthenticationInterceptor(getAuthTokenDao(), getCompanyDao(), autoAuthPrefsManagerProvider.get());
    }

    /**
     * Called only from case 25, for ProjectApi.
     */
    private ProjectDao getProjectDao() {
      return DatabaseModule.INSTANCE.provideProjectDao(appDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Providers are created here without building anything. Assignment order differs from id
      // order, and that is harmless because each SwitchingProvider reads sibling fields only when
      // get() runs, by which time initialize() has finished.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponentImpl, 1));
      this.autoAuthPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AutoAuthPrefsManager>(singletonComponentImpl, 2));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonComponentImpl, 0));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 7));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonComponentImpl, 8));
      // Id 6. Resolving it pulls in ids 7 and 8, which in turn pull in the database and
      // preferences through the interceptor.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 6));
      this.htrServicesProvider = DoubleCheck.provider(new SwitchingProvider<HtrServices>(singletonComponentImpl, 5));
      this.authTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenRemoteSource>(singletonComponentImpl, 4));
      this.stringDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<StringDTOMapper>(singletonComponentImpl, 9));
      this.authTokenDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapper>(singletonComponentImpl, 10));
      this.authTokenDTOMapperAfterVerificationProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapperAfterVerification>(singletonComponentImpl, 11));
      this.authTokenEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenEntityMapper>(singletonComponentImpl, 12));
      this.userDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<UserDTOMapper>(singletonComponentImpl, 13));
      // Id 3, the AuthApi. Its first get() resolves ids 4, 9, 10, 11, 12 and 13, the preferences
      // and two DAOs, and through id 4 the whole network stack.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonComponentImpl, 3));
      this.companyRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRemoteSource>(singletonComponentImpl, 15));
      this.companyDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompanyDTOMapper>(singletonComponentImpl, 16));
      this.companiesDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompaniesDTOMapper>(singletonComponentImpl, 17));
      this.reviewsDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ReviewsDTOMapper>(singletonComponentImpl, 18));
      this.serviceDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceDTOMapper>(singletonComponentImpl, 19));
      this.proConfigDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProConfigDTOMapper>(singletonComponentImpl, 20));
      // Id 14, the CompanyApi. It needs ids 15 through 20, id 9 and the company DAO.
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CompanyApi>(singletonComponentImpl, 14));
      this.externalAuthTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthTokenRemoteSource>(singletonComponentImpl, 22));
      this.externalAuthTokenDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthTokenDTOMapper>(singletonComponentImpl, 23));
      this.externalAuthUserDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthUserDTOMapper>(singletonComponentImpl, 24));
      this.externalAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExternalOtpApi>(singletonComponentImpl, 21));
      this.projectRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProjectRemoteSource>(singletonComponentImpl, 26));
      this.projectListDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectListDTOMapper>(singletonComponentImpl, 27));
      this.projectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProjectApi>(singletonComponentImpl, 25));
      this.requestRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestRemoteSource>(singletonComponentImpl, 29));
      this.userRequestDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<UserRequestDTOMapper>(singletonComponentImpl, 30));
      this.projectDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectDTOMapper>(singletonComponentImpl, 31));
      this.requestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OpportunityApi>(singletonComponentImpl, 28));
      this.walletRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<WalletRemoteSource>(singletonComponentImpl, 33));
      this.walletBalanceDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<WalletBalanceDTOMapper>(singletonComponentImpl, 34));
      this.walletTransactionDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<WalletTransactionDTOMapper>(singletonComponentImpl, 35));
      this.profileDetailsDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDetailsDTOMapper>(singletonComponentImpl, 36));
      this.walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletApi>(singletonComponentImpl, 32));
      this.paymentRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRemoteSource>(singletonComponentImpl, 38));
      this.paymentDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDTOMapper>(singletonComponentImpl, 39));
      this.paymentDetailDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDetailDTOMapper>(singletonComponentImpl, 40));
      // Last provider, id 37. Ids 38 to 40 used by it were created just above, though assignment
      // order does not affect correctness.
      this.opportunityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentApi>(singletonComponentImpl, 37));
    }

    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public AuthApi authApi() {
      // Returns the cached AuthApi, the same instance given to view models of this component.
      return authRepositoryProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Each retained component built from it refers back to this
      // one application component.
      return new AppComponent.ActivityRetainedCBuilder(singletonComponentImpl);
    }

    /**
     * Dispatches ids 0 to 40. get() constructs a new object each time, and all single-instance
     * behavior comes from the DoubleCheck wrappers set up in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent.SingletonComponentImpl singletonComponent;

      private final int id;

      SwitchingProvider(AppComponent.SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases read sibling providers through singletonComponent, so asking for one object can
        // recursively build its whole dependency chain on first use.
        switch (id) {
          case 0: // app.session.SessionManager 
          // Example trace: the first sessionManagerProvider.get() runs case 0. getAuthTokenDao()
          // then calls appDatabaseProvider.get(), which runs case 1 to open the database.
          // getCompanyDao() reuses it, and case 2 builds the preferences.
          return (T) new SessionManager(singletonComponent.getAuthTokenDao(), singletonComponent.getCompanyDao(), singletonComponent.autoAuthPrefsManagerProvider.get());

          case 1: // com.fenrelia.app.telvitra.data.local.AppDatabase 
          // Needs only the application context from the module. The result is cached by
          // appDatabaseProvider.
          return (T) DatabaseModule.INSTANCE.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 2: // com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager 
          // Preferences come from RepositoryModule, not DatabaseModule. They are built from the
          // application context.
          return (T) RepositoryModule.INSTANCE.provideAutoAuthPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 3: // app.telvitra.api.AuthApi 
          // Nine arguments in the order RepositoryModule.provideAuthTokenRepository declares. Both
          // DAOs are fetched fresh, while the mappers and preferences are cached instances.
          return (T) RepositoryModule.INSTANCE.provideAuthTokenRepository(singletonComponent.authTokenRemoteSourceProvider.get(), singletonComponent.getAuthTokenDao(), singletonComponent.getCompanyDao(), singletonComponent.stringDTOMapperProvider.get(), singletonComponent.authTokenDTOMapperProvider.get(), singletonComponent.authTokenDTOMapperAfterVerificationProvider.get(), singletonComponent.authTokenEntityMapperProvider.get(), singletonComponent.autoAuthPrefsManagerProvider.get(), singletonComponent.userDTOMapperProvider.get());

          case 4: // com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource 
          // Example chain for the first call: case 4 needs HtrServices (5), which needs Retrofit
          // (6), which needs OkHttp (7) and Moshi (8). Each is then cached.
          return (T) NetworkModule.INSTANCE.provideAuthTokenRemoteSource(singletonComponent.htrServicesProvider.get());

          case 5: // com.fenrelia.app.telvitra.data.remote.services.HtrServices 
          // Builds the service interface from the cached Retrofit instance. The seven remote
          // sources all receive this one object.
          return (T) NetworkModule.INSTANCE.provideHtrServices(singletonComponent.retrofitProvider.get());

          case 6:
          // Combines the cached OkHttp client and Moshi. Retrofit, and everything downstream of
          // it, depends on the database through the client's interceptor.
          return (T) NetworkModule.INSTANCE.provideRetrofit(singletonComponent.okHttpClientProvider.get(), singletonComponent.moshiProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // The interceptor's DAOs and preferences are resolved here, so the first network object
          // forces the database and preferences into existence.
          return (T) NetworkModule.INSTANCE.provideOkHttpClient(singletonComponent.getAuthenticationInterceptor());

          case 8: // com.squareup.moshi.Moshi 
          // No inputs. The one cached Moshi serves the Retrofit instance.
          return (T) NetworkModule.INSTANCE.provideMoshi();

          case 9: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper 
          // Cases 9 through 13 take no arguments. Each result is cached by its provider.
          return (T) NetworkModule.INSTANCE.provideStringDTOMapper();

          case 10: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper 
          return (T) NetworkModule.INSTANCE.provideAuthTokenDTOMapper();

          case 11: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification 
          return (T) NetworkModule.INSTANCE.provideAuthTokenDTOMapperAfterVerification();

          case 12: // com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper 
          // Unlike the DTO mappers, this one comes from DatabaseModule.
          return (T) DatabaseModule.INSTANCE.provideAuthTokenEntityMapper();

          case 13: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper 
          return (T) NetworkModule.INSTANCE.provideUserDTOMapper();

          case 14: // app.telvitra.api.CompanyApi 
          // CompanyApi combines its remote source, five mappers and the company DAO.
          // StringDTOMapper (id 9) is shared with AuthApi and ProjectApi.
          return (T) RepositoryModule.INSTANCE.provideCompanyRepository(singletonComponent.companyRemoteSourceProvider.get(), singletonComponent.companyDTOMapperProvider.get(), singletonComponent.companiesDTOMapperProvider.get(), singletonComponent.reviewsDTOMapperProvider.get(), singletonComponent.serviceDTOMapperProvider.get(), singletonComponent.stringDTOMapperProvider.get(), singletonComponent.proConfigDTOMapperProvider.get(), singletonComponent.getCompanyDao());

          case 15: // com.fenrelia.app.telvitra.data.remote.sources.CompanyRemoteSource 
          // Receives the same HtrServices as every other remote source.
          return (T) NetworkModule.INSTANCE.provideCompanyRemoteSource(singletonComponent.htrServicesProvider.get());

          case 16: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompanyDTOMapper 
          return (T) NetworkModule.INSTANCE.provideCompanyDTOMapper();

          case 17: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.CompaniesDTOMapper 
          return (T) NetworkModule.INSTANCE.provideCompaniesDTOMapper();

          case 18: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper 
          return (T) NetworkModule.INSTANCE.provideReviewsDTOMapper();

          case 19: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ServiceDTOMapper 
          return (T) NetworkModule.INSTANCE.provideServiceDTOMapper();

          case 20: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProConfigDTOMapper 
          return (T) NetworkModule.INSTANCE.provideProConfigDTOMapper();

          case 21: // app.telvitra.api.ExternalOtpApi 
          // ExternalOtpApi uses no DAO or preferences, only its remote source and two mappers, so
          // building it does not touch the database except through the shared HTTP client.
          return (T) RepositoryModule.INSTANCE.provideExternalAuthRepository(singletonComponent.externalAuthTokenRemoteSourceProvider.get(), singletonComponent.externalAuthTokenDTOMapperProvider.get(), singletonComponent.externalAuthUserDTOMapperProvider.get());

          case 22: // com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource 
          return (T) NetworkModule.INSTANCE.provideExternalAuthTokenRemoteSource(singletonComponent.htrServicesProvider.get());

          case 23: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper 
          return (T) NetworkModule.INSTANCE.provideExternalAuthTokenDTOMapper();

          case 24: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper 
          return (T) NetworkModule.INSTANCE.provideExternalAuthUserDTOMapper();

          case 25: // app.telvitra.api.ProjectApi 
          // The only case that calls getProjectDao(). The DAO and the StringDTOMapper come in
          // after the remote source and list mapper.
          return (T) RepositoryModule.INSTANCE.provideProjectRepository(singletonComponent.projectRemoteSourceProvider.get(), singletonComponent.getProjectDao(), singletonComponent.projectListDTOMapperProvider.get(), singletonComponent.stringDTOMapperProvider.get());

          case 26: // com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource 
          return (T) NetworkModule.INSTANCE.provideProjectRemoteSource(singletonComponent.htrServicesProvider.get());

          case 27: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectListDTOMapper 
          return (T) NetworkModule.INSTANCE.provideProjectListDTOMapper();

          case 28: // app.telvitra.api.OpportunityApi 
          // The OpportunityApi is produced by provideRequestRepository, from the request remote
          // source and two mappers.
          return (T) RepositoryModule.INSTANCE.provideRequestRepository(singletonComponent.requestRemoteSourceProvider.get(), singletonComponent.userRequestDTOMapperProvider.get(), singletonComponent.projectDTOMapperProvider.get());

          case 29: // com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource 
          return (T) NetworkModule.INSTANCE.provideRequestRemoteSource(singletonComponent.htrServicesProvider.get());

          case 30: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserRequestDTOMapper 
          return (T) NetworkModule.INSTANCE.provideUserRequestDTOMapper();

          case 31: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectDTOMapper 
          return (T) NetworkModule.INSTANCE.provideProjectDTOMapper();

          case 32: // app.telvitra.api.WalletApi 
          // WalletApi reads the company DAO in addition to three mappers. ProfileDetailsDTOMapper
          // (id 36) is used only here.
          return (T) RepositoryModule.INSTANCE.provideWalletRepository(singletonComponent.walletRemoteSourceProvider.get(), singletonComponent.walletBalanceDTOMapperProvider.get(), singletonComponent.walletTransactionDTOMapperProvider.get(), singletonComponent.profileDetailsDTOMapperProvider.get(), singletonComponent.getCompanyDao());

          case 33: // com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource 
          return (T) NetworkModule.INSTANCE.provideWalletRemoteSource(singletonComponent.htrServicesProvider.get());

          case 34: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletBalanceDTOMapper 
          return (T) NetworkModule.INSTANCE.provideWalletBalanceDTOMapper();

          case 35: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletTransactionDTOMapper 
          return (T) NetworkModule.INSTANCE.provideWalletTransactionDTOMapper();

          case 36: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProfileDetailsDTOMapper 
          return (T) NetworkModule.INSTANCE.provideProfileDetailsDTOMapper();

          case 37: // app.telvitra.api.PaymentApi 
          // PaymentApi is produced by providePaymentRepository, from the payment remote source and
          // two mappers.
          return (T) RepositoryModule.INSTANCE.providePaymentRepository(singletonComponent.paymentRemoteSourceProvider.get(), singletonComponent.paymentDTOMapperProvider.get(), singletonComponent.paymentDetailDTOMapperProvider.get());

          case 38: // com.fenrelia.app.telvitra.data.remote.sources.PaymentRemoteSource 
          return (T) NetworkModule.INSTANCE.providePaymentRemoteSource(singletonComponent.htrServicesProvider.get());

          case 39: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDTOMapper 
          return (T) NetworkModule.INSTANCE.providePaymentDTOMapper();

          case 40: // com.fenrelia.app.telvitra.data.remote.model.dtoMapper.PaymentDetailDTOMapper 
          return (T) NetworkModule.INSTANCE.providePaymentDetailDTOMapper();

          // Reached only if initialize() passes an id outside 0 to 40. The id is reported in the
          // error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
