// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

public class PaymentInitiationData {
    private final PaymentMode paymentMode; private String name, id, imageRawData, imageURL; private int code;
    public PaymentInitiationData(PaymentMode paymentMode) { this.paymentMode = paymentMode; }
    public PaymentMode getPaymentMode() { return paymentMode; }
    public String getName() { return name; }
    public String getId() { return id; }
    public int getCode() { return code; }
    public void setName(String name) { this.name = name; }
    public void setId(String id) { this.id = id; }
    public void setImageRawData(String data) { this.imageRawData = data; }
    public void setCode(int code) { this.code = code; }
    public void setImageURL(String url) { this.imageURL = url; }
}
