/*
 * Declares a view model built from a saved-state handle, a context, and wallet and payment APIs,
 * and marked as a lifecycle observer; it declares no members of its own.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.telvitra.api.PaymentApi
import app.telvitra.api.WalletApi

class OpportunityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val walletRepository: WalletApi,
    private val paymentRepository: PaymentApi
) : ViewModel(), LifecycleObserver
