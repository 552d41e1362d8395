package com.fenrelia.app.telvitra.presentation.ui.home.navigation.wallet

import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_WalletFragment = HiltFragment
