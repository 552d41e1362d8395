/*
 * Declares the callback through which a saved card is handed over for deletion.
 */
package savedcards;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

public class SavedCardCallbacks {
    public interface SavedCardListener {
        void onDeleteSavedCard(SavedCardsResponse.SavedCards savedCard);
    }
}
