// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;
import java.util.Map;

public class AnalyticsUtil {
    /**
     * Records nothing here; the SDK logs the event.
     */
    public static void addEvent(UserEvents event, Map<String, String> params) { }
}
