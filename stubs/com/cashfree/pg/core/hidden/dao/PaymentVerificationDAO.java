// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.state.TxnState;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/** Polls once a second: pending, unless a test sets {@link #result}. */
public class PaymentVerificationDAO {
    public static TxnState result;

    /**
     * Both arguments are ignored; no network call is made.
     */
    public PaymentVerificationDAO(ExecutorService executor, BooleanSupplier network) { }

    public CountDownTimer startRecon(CFSession session, int maxDurationInMin, PollingListener listener) {
        return new CountDownTimer(maxDurationInMin * 60000L, 1000) {
            @Override public void onTick(long left) {
                if (result == null || result == TxnState.PENDING) { listener.onPending(); return; }
                cancel();
                if (result == TxnState.SUCCESS) listener.onComplete(); else listener.onFail();
            }
            @Override public void onFinish() { }
        };
    }

    public interface PollingListener { void onComplete(); void onFail(); void onPending(); }
}
