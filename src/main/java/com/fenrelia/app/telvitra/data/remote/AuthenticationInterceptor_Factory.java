/*
 * Supplies AuthenticationInterceptor objects to a javax.inject dependency graph. Each call to
 * get() asks the three held providers for an auth-token DAO, a company DAO and an auto-auth prefs
 * manager, in that order, and passes them to the interceptor constructor through newInstance.
 * Nothing is cached here, so every get() builds a new interceptor. Whether those dependencies are
 * shared objects depends only on the providers given to create.
 */
package com.fenrelia.app.telvitra.data.remote;

import com.fenrelia.app.telvitra.data.local.AuthTokenDao;
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager;
import com.fenrelia.app.telvitra.data.local.CompanyDao;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Provider<AuthenticationInterceptor> {
  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  public AuthenticationInterceptor_Factory(Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<CompanyDao> companyDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.autoAuthPrefsManagerProvider = autoAuthPrefsManagerProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    return newInstance(authTokenDaoProvider.get(), companyDaoProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<AuthTokenDao> authTokenDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    return new AuthenticationInterceptor_Factory(authTokenDaoProvider, companyDaoProvider, autoAuthPrefsManagerProvider);
  }

  /**
   * Builds an interceptor from instances the caller already holds, bypassing the providers.
   */
  public static AuthenticationInterceptor newInstance(AuthTokenDao authTokenDao,
      CompanyDao companyDao, AutoAuthPrefsManager autoAuthPrefsManager) {
    return new AuthenticationInterceptor(authTokenDao, companyDao, autoAuthPrefsManager);
  }
}
