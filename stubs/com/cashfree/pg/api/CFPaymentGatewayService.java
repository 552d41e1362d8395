// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.api;

import android.app.Activity;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    /** Set by a test to make the next checkout paid; otherwise the checkout is cancelled. */
    public static boolean paid;
    private CFCheckoutResponseCallback callback;

    public static CFPaymentGatewayService getInstance() { return INSTANCE; }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) { this.callback = callback; }

    public void doPayment(Activity activity, CFDropCheckoutPayment payment) {
        CFPersistence.getInstance().payment = payment;
        String orderId = payment.getCfSession().getOrderId();
        // Answers at once, showing no checkout screen as the SDK does.
        if (paid) callback.onPaymentVerify(orderId);
        else callback.onPaymentFailure(new CFErrorResponse("cancelled", "payment cancelled"), orderId);
    }
}
