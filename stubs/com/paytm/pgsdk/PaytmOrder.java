// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served): only the members the app calls; answers cancelled unless a test sets a response.
package com.paytm.pgsdk;

public class PaytmOrder {
    final String orderId, mid, txnToken, amount, callbackUrl;
    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId; this.mid = mid; this.txnToken = txnToken; this.amount = amount; this.callbackUrl = callbackUrl;
    }
}
