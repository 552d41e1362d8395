// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served): only the members the app calls; a billing service that answers unpaid (cancelled) unless a test sets a result.
package com.cashfree.pg.core.api.card.vault;

public class SavedCardsResponse {
    public static class SavedCards {
        private final String instrumentDisplay;
        public SavedCards(String instrumentDisplay) { this.instrumentDisplay = instrumentDisplay; }
        public String getInstrumentDisplay() { return instrumentDisplay; }
    }
}
