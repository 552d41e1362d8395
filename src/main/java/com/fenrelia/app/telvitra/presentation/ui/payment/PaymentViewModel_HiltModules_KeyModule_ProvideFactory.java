/*
 * Returns the fully qualified class name of PaymentViewModel as a string key.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel";
  }
}
