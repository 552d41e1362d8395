/*
 * Supplies ProjectRemoteSourceImpl objects: each get() resolves HtrServices from the stored
 * provider and wraps it in a newly built source, so nothing is reused across calls.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation;

import com.fenrelia.app.telvitra.data.remote.services.HtrServices;

import javax.inject.Provider;

public final class ProjectRemoteSourceImpl_Factory implements Provider<ProjectRemoteSourceImpl> {
  private final Provider<HtrServices> htrServicesApiProvider;

  public ProjectRemoteSourceImpl_Factory(Provider<HtrServices> htrServicesApiProvider) {
    this.htrServicesApiProvider = htrServicesApiProvider;
  }

  @Override
  public ProjectRemoteSourceImpl get() {
    return newInstance(htrServicesApiProvider.get());
  }

  public static ProjectRemoteSourceImpl_Factory create(Provider<HtrServices> htrServicesApiProvider) {
    return new ProjectRemoteSourceImpl_Factory(htrServicesApiProvider);
  }

  /**
   * Direct construction path when the caller already holds an HtrServices.
   */
  public static ProjectRemoteSourceImpl newInstance(HtrServices htrServicesApi) {
    return new ProjectRemoteSourceImpl(htrServicesApi);
  }
}
