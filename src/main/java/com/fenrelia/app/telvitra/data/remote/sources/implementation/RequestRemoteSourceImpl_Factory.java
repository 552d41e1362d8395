/*
 * Supplies RequestRemoteSourceImpl objects: every get() call takes a fresh HtrServices lookup from
 * the provider and builds a new source around it, with no caching here.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class RequestRemoteSourceImpl_Factory implements Provider<RequestRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public RequestRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public RequestRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static RequestRemoteSourceImpl_Factory create(Provider<HtrServices> htrServicesApiProvider) {
    return new RequestRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Builds the source from a caller-supplied HtrServices, without any provider lookup.
   */
  public static RequestRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new RequestRemoteSourceImpl(htrServicesApi);
  }
}
