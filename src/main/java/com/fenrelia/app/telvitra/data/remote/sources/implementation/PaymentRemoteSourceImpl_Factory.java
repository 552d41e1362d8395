/*
 * Supplies PaymentRemoteSourceImpl objects: get() obtains HtrServices from the provider and
 * constructs a new payment source each time it is called, keeping no instance between calls.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class PaymentRemoteSourceImpl_Factory implements Provider<PaymentRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public PaymentRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public PaymentRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static PaymentRemoteSourceImpl_Factory create(
      Provider<HtrServices> htrServicesApiProvider) {
    return new PaymentRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Builds the source from an HtrServices the caller already holds, bypassing the provider.
   */
  public static PaymentRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new PaymentRemoteSourceImpl(htrServicesApi);
  }
}
