package com.fenrelia.app.telvitra.presentation.ui.home

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_HomeActivity = HiltActivity
