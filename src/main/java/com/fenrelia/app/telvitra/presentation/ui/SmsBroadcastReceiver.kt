/*
 * Turns SMS retrieval broadcasts into listener calls: a success passes the consent intent on, and
 * a timeout reports failure.
 */
package com.fenrelia.app.telvitra.presentation.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/** Receives the SMS User Consent broadcast and hands the consent intent to the listener. */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Only the last listener set is kept; until one is set, results are dropped.
     */
    private var listener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        // A missing status, or any code other than success or timeout, is ignored.
        when (status?.statusCode) {
            // The consent intent arrives as null when the extra is absent or is not an Intent.
            CommonStatusCodes.SUCCESS -> listener?.onSuccess(intent.extras?.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent)
            CommonStatusCodes.TIMEOUT -> listener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
