/*
 * Writes the sessionManager field of a BaseActivity directly, so that field cannot be private.
 */
package com.fenrelia.app.telvitra.presentation.ui;

import app.session.SessionManager;

public final class BaseActivity_MembersInjector {
  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
