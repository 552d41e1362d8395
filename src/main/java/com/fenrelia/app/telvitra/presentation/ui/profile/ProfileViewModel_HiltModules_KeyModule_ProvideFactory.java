/*
 * Returns the fully qualified class name of ProfileViewModel as a string key.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel";
  }
}
