// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
    private final String status, message;
    public CFErrorResponse(String status, String message) { this.status = status; this.message = message; }
    public String getStatus() { return status; }
    public String getMessage() { return message; }
}
