/*
 * Base for activities that holds an injected session manager and makes each subclass decide how to
 * show or hide its progress bar.
 */
package com.fenrelia.app.telvitra.presentation.ui

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import app.session.SessionManager

abstract class BaseActivity : AppCompatActivity(){

    @Inject
    lateinit var sessionManager: SessionManager

    abstract fun displayProgressBar(isVisible: Boolean)

}
