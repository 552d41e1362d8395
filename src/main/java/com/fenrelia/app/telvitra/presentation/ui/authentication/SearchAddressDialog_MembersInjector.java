/*
 * Writes the given session manager into an address dialog's lateinit field, which stays unset
 * until then.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication;

import app.session.SessionManager;

public final class SearchAddressDialog_MembersInjector {
  public static void injectSessionManager(SearchAddressDialog instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
