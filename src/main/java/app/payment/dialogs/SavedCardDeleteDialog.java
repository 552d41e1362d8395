/*
 * A bottom sheet that asks the user to confirm deleting a saved card and shows that card's display
 * text. The close icon and the cancel button only dismiss the sheet. Confirm passes the card to
 * SavedCardListener.onDeleteSavedCard and leaves the sheet open. Views are looked up in onCreate
 * and then themed, filled and wired in that order.
 */
package app.payment.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import com.fenrelia.app.telvitra.R;

import savedcards.SavedCardCallbacks;

public class SavedCardDeleteDialog extends BottomSheetDialog  {
    private final SavedCardsResponse.SavedCards savedCard;
    private final CFTheme theme;
    private final SavedCardCallbacks.SavedCardListener listener;
    private AppCompatImageView closeImage;
    private MaterialButton deleteCancelButton;
    private MaterialButton deleteConfirmButton;
    private AppCompatTextView maskedCardText;


    public SavedCardDeleteDialog(Context context,
                                 CFTheme theme,
                                 SavedCardsResponse.SavedCards savedCard,
                                 final SavedCardCallbacks.SavedCardListener listener) {
        // Uses the CFBottomSheetDialog style resource instead of the default bottom sheet theme.
        super(context, R.style.CFBottomSheetDialog);
        this.theme = theme;
        this.savedCard = savedCard;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_saved_card_delete_dialog);

        maskedCardText = findViewById(R.id.tv_masked_card_number);
        closeImage = findViewById(R.id.iv_dialog_close);
        deleteCancelButton = findViewById(R.id.btn_delete_cancel);
        deleteConfirmButton = findViewById(R.id.btn_delete_confirm);

        setTheme();
        setUI();
        setListeners();
    }

    private void setListeners() {
        closeImage.setOnClickListener(v -> dismiss());
        deleteCancelButton.setOnClickListener(this::onCancelClick);
        // Confirm does not dismiss the sheet, so closing it after deletion is left to the
        // listener.
        deleteConfirmButton.setOnClickListener(v -> {
            listener.onDeleteSavedCard(savedCard);
        });
    }

    private void setTheme() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},  // Enabled state
                new int[]{-android.R.attr.state_enabled}   // Disabled state
        };
        // For the confirm button, the enabled fill is the theme's button background colour and the
        // disabled fill is gray.
        int enabledColor = Color.parseColor(theme.getButtonBackgroundColor());
        // Despite its name, this value is the confirm button's enabled text colour; disabled text
        // is white.
        int disabledColor = Color.parseColor(theme.getButtonTextColor());
        int[] backgroundColors = new int[]{enabledColor, Color.GRAY};
        int[] textColors = new int[]{disabledColor, Color.WHITE};

        ColorStateList backgroundColorStateList = new ColorStateList(states, backgroundColors);
        ColorStateList colorStateList = new ColorStateList(states, textColors);

        deleteConfirmButton.setBackgroundTintList(backgroundColorStateList);
        deleteConfirmButton.setTextColor(colorStateList);

        // The cancel button reuses the fill colour list for both its text and its outline, so it
        // appears outlined in the confirm button's colour.
        deleteCancelButton.setTextColor(backgroundColorStateList);
        deleteCancelButton.setStrokeColor(backgroundColorStateList);
    }

    private void setUI() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Shows the card's instrument display text taken from the saved card response.
        maskedCardText.setText(savedCard.getInstrumentDisplay());
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
