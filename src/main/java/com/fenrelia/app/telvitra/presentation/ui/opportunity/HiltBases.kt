package com.fenrelia.app.telvitra.presentation.ui.opportunity

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltBottomSheetDialogFragment
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_OpportunityActivity = HiltActivity
/**
 * Each entry point aliases the shared base for its kind.
 */
typealias Hilt_OpportunityDetailFragment = HiltFragment
typealias Hilt_RechargeDialog = HiltBottomSheetDialogFragment
