/*
 * Returns the drop-checkout payment stored on CFPersistence's shared instance, read again on every
 * getPayment call; this class keeps no state of its own.
 */
package app.payment.store;

import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/** The checkout in progress, as the gateway keeps it. */
public class PaymentStore {
    public PaymentStore(ExecutorService executor, BooleanSupplier network) {
    }

    public CFDropCheckoutPayment getPayment() {
        return CFPersistence.getInstance().payment;
    }
}
