// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;

public class EmiPaymentOption {
    private final EmiOption emiOption; private boolean expanded;
    public EmiPaymentOption(EmiOption emiOption, boolean expanded) { this.emiOption = emiOption; this.expanded = expanded; }
    public EmiOption getEmiOption() { return emiOption; }
    public boolean isEmiPlanViewExpanded() { return expanded; }
    public void setEmiPlanViewExpanded(boolean expanded) { this.expanded = expanded; }
}
