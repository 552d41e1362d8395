/*
 * Writes the sessionManager field of a BaseFragment directly, so that field cannot be private.
 */
package com.fenrelia.app.telvitra.presentation.ui;

import app.session.SessionManager;

public final class BaseFragment_MembersInjector {
  public static void injectSessionManager(BaseFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
