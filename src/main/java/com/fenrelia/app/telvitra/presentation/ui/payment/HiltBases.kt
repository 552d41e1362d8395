package com.fenrelia.app.telvitra.presentation.ui.payment

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_PaymentActivity = HiltActivity
/**
 * Fragments take HiltFragment; the activity takes HiltActivity.
 */
typealias Hilt_PaymentDetailFragment = HiltFragment
typealias Hilt_PaymentFragment = HiltFragment
