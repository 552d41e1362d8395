// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class PaymentOption {
    private final String display, nick; private final int code;
    public PaymentOption(String display, String nick, int code) { this.display = display; this.nick = nick; this.code = code; }
    public String getDisplay() { return display; }
    public String getNick() { return nick; }
    public int getCode() { return code; }
}
