package savedcards;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

public class ContactHelper {
    public interface SavedCardListener {
        /**
         * Receives the Cashfree saved card to delete.
         */
        void onDeleteSavedCard(SavedCardsResponse.SavedCards savedCard);
    }
}
