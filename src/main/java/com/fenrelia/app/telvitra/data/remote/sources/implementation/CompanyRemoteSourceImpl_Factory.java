/*
 * Supplies CompanyRemoteSourceImpl objects: each get() asks the stored provider for an HtrServices
 * and wraps it in a fresh source, so repeated calls never return the same object.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class CompanyRemoteSourceImpl_Factory implements Provider<CompanyRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public CompanyRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public CompanyRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static CompanyRemoteSourceImpl_Factory create(Provider<HtrServices> htrServicesApiProvider) {
    return new CompanyRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Direct construction path for a caller that already has its HtrServices instance.
   */
  public static CompanyRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new CompanyRemoteSourceImpl(htrServicesApi);
  }
}
