/*
 * Supplies AuthTokenRemoteSourceImpl objects: get() fetches an HtrServices from the held provider
 * and constructs a new source around it on every call, with no caching.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class AuthTokenRemoteSourceImpl_Factory implements Provider<AuthTokenRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public AuthTokenRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public AuthTokenRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static AuthTokenRemoteSourceImpl_Factory create(
      Provider<HtrServices> htrServicesApiProvider) {
    return new AuthTokenRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Builds the source directly from an HtrServices the caller already holds, without using a
   * provider.
   */
  public static AuthTokenRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new AuthTokenRemoteSourceImpl(htrServicesApi);
  }
}
