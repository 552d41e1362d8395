// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.ui.api;

import java.util.ArrayList;
import java.util.List;

public class CFPaymentComponent {
    public enum CFPaymentModes { CARD, UPI, WALLET, NB }
    private final List<CFPaymentModes> modes = new ArrayList<>();

    public static class CFPaymentComponentBuilder {
        private final CFPaymentComponent c = new CFPaymentComponent();
        public CFPaymentComponentBuilder add(CFPaymentModes mode) { c.modes.add(mode); return this; }
        public CFPaymentComponent build() { return c; }
    }
}
