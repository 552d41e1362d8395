/*
 * Supplies ExternalAuthTokenRemoteSourceImpl objects for injection. Every get() call resolves
 * HtrServices through the held provider and creates a new source from it. Sharing of the
 * HtrServices itself is left entirely to that provider.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class ExternalAuthTokenRemoteSourceImpl_Factory implements Provider<ExternalAuthTokenRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public ExternalAuthTokenRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public ExternalAuthTokenRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static ExternalAuthTokenRemoteSourceImpl_Factory create(
      Provider<HtrServices> htrServicesApiProvider) {
    return new ExternalAuthTokenRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Skips the provider and builds the source from an HtrServices passed in by the caller.
   */
  public static ExternalAuthTokenRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new ExternalAuthTokenRemoteSourceImpl(htrServicesApi);
  }
}
