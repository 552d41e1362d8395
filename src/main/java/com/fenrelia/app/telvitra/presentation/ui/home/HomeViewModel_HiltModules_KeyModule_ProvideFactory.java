/*
 * Returns the fully qualified name of the home view model class.
 */
package com.fenrelia.app.telvitra.presentation.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel";
  }
}
