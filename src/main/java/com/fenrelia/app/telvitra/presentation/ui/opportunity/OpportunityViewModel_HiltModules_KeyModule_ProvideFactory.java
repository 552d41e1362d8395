/*
 * Returns the fully qualified name of the opportunity view model class.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity;

public final class OpportunityViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel";
  }
}
