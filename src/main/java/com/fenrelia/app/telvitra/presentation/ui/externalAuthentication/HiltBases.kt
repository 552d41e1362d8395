package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_WorkbellAuthActivity = HiltActivity
/**
 * Shared base. Injection is looked up by each subclass's simple name.
 */
typealias Hilt_WorkbellOtpSigninFragment = HiltFragment
typealias Hilt_WorkbellVerifyOtpSigninFragment = HiltFragment
