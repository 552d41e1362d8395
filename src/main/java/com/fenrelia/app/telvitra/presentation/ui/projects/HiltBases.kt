package com.fenrelia.app.telvitra.presentation.ui.projects

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltDialogFragment
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_ProjectActivity = HiltActivity
/**
 * A dialog fragment, so it takes HiltDialogFragment; the screens take HiltFragment.
 */
typealias Hilt_PaymentDialog = HiltDialogFragment
typealias Hilt_ProjectDetailFragment = HiltFragment
typealias Hilt_RequestedPaymentFragment = HiltFragment
