// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

public class CFDropCheckoutPayment {
    private CFSession session; private CFPaymentComponent modes; private CFTheme theme;

    public CFSession getCfSession() { return session; }

    public static class CFDropCheckoutPaymentBuilder {
        private final CFDropCheckoutPayment p = new CFDropCheckoutPayment();
        public CFDropCheckoutPaymentBuilder setSession(CFSession s) { p.session = s; return this; }
        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent c) { p.modes = c; return this; }
        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme t) { p.theme = t; return this; }
        public CFDropCheckoutPayment build() { return p; }
    }
}
