/*
 * Returns the fully qualified name of the external authentication view model class as text.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication;

public final class ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel";
  }
}
