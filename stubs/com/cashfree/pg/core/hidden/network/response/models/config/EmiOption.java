// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class EmiOption {
    private final String name;
    public EmiOption(String name) { this.name = name; }
    public String getName() { return name; }
}
