// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();
    public CFDropCheckoutPayment payment;
    private TxnState status;
    public static CFPersistence getInstance() { return INSTANCE; }
    public void setStatus(TxnState status) { this.status = status; }
    public TxnState getStatus() { return status; }
}
