// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served): only the members the app calls; answers cancelled unless a test sets a response.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);
    void networkNotAvailable();
    void onErrorProceed(String errorMessage);
    void clientAuthenticationFailed(String errorMessage);
    void someUIErrorOccurred(String errorMessage);
    void onErrorLoadingWebPage(int errorCode, String description, String failingUrl);
    void onBackPressedCancelTransaction();
    void onTransactionCancel(String errorMessage, Bundle response);
}
