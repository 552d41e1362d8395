package com.fenrelia.app.telvitra.presentation.ui.home.navigation.schedules

import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_SchedulesFragment = HiltFragment
