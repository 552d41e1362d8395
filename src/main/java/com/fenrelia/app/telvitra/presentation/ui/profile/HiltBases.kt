/*
 * Maps each entry point's Hilt_ base name in this package to one shared base per kind: activities
 * extend HiltActivity, fragments extend HiltFragment and the one dialog extends
 * HiltDialogFragment. Adding an entry point of the same kind needs only another alias here.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltDialogFragment
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_ProfileActivity = HiltActivity
typealias Hilt_BankAccountDetailsFragment = HiltFragment
typealias Hilt_CompaniesFragment = HiltFragment
typealias Hilt_CompanyDetailFragment = HiltFragment
typealias Hilt_EditUserFragment = HiltFragment
typealias Hilt_EmailVerificationDialog = HiltDialogFragment
typealias Hilt_MyTransactionsFragment = HiltFragment
typealias Hilt_ReviewsFragment = HiltFragment
typealias Hilt_UploadProjectImageFragment = HiltFragment
typealias Hilt_VendorDetailFragment = HiltFragment
