// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.utils;

public class CFUPIApp {
    private final String appId, base64Icon, displayName;
    public CFUPIApp(String appId, String base64Icon, String displayName) { this.appId = appId; this.base64Icon = base64Icon; this.displayName = displayName; }
    public String getAppId() { return appId; }
    public String getBase64Icon() { return base64Icon; }
    public String getDisplayName() { return displayName; }
}
