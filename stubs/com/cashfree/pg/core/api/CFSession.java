// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api;

public class CFSession {
    public enum Environment { SANDBOX, PRODUCTION }
    private final Environment environment;
    private final String paymentSessionID, orderId;

    CFSession(Environment environment, String paymentSessionID, String orderId) {
        this.environment = environment; this.paymentSessionID = paymentSessionID; this.orderId = orderId;
    }

    public String getOrderId() { return orderId; }

    public static class CFSessionBuilder {
        private Environment environment; private String paymentSessionID, orderId;
        public CFSessionBuilder setEnvironment(Environment e) { environment = e; return this; }
        public CFSessionBuilder setPaymentSessionID(String id) { paymentSessionID = id; return this; }
        public CFSessionBuilder setOrderId(String id) { orderId = id; return this; }
        /**
         * No check for missing fields here; the SDK's build throws CFException.
         */
        public CFSession build() { return new CFSession(environment, paymentSessionID, orderId); }
    }
}
