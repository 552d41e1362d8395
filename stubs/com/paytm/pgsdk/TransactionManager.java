// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served): only the members the app calls; answers cancelled unless a test sets a response.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class TransactionManager {
    /** Set by a test to answer with this response (e.g. ORDERID, STATUS=TXN_SUCCESS); otherwise cancelled. */
    public static Bundle response;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean appInvoke;
    private String showPaymentUrl;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) { this.order = order; this.callback = callback; }

    public void setAppInvokeEnabled(boolean enabled) { appInvoke = enabled; }

    public void setShowPaymentUrl(String url) { showPaymentUrl = url; }

    /**
     * Answers at once; no Paytm app or web page opens.
     */
    public void startTransaction(Activity activity, int requestCode) {
        if (response != null) callback.onTransactionResponse(response);
        else callback.onTransactionCancel("cancelled", null);
    }
}
