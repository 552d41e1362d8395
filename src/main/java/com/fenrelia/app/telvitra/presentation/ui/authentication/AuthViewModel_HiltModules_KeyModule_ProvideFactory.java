/*
 * Returns the fully qualified name of the authentication view model class as text.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel";
  }
}
