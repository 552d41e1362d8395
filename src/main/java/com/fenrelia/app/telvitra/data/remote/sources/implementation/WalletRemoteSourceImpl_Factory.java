/*
 * Supplies WalletRemoteSourceImpl objects: get() asks the held provider for HtrServices and
 * constructs a new wallet source each time, so the factory itself keeps no instance.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class WalletRemoteSourceImpl_Factory implements Provider<WalletRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public WalletRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public WalletRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static WalletRemoteSourceImpl_Factory create(Provider<HtrServices> htrServicesApiProvider) {
    return new WalletRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Direct construction path for a caller that already has its HtrServices instance.
   */
  public static WalletRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new WalletRemoteSourceImpl(htrServicesApi);
  }
}
