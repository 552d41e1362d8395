/*
 * A confirmation dialog with a custom layout that asks whether to exit. Yes notifies the callback
 * and then closes the dialog, while No only closes it. Button, title and message colours all come
 * from the theme's primary text colour.
 */
package app.payment.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.button.MaterialButton;

import com.fenrelia.app.telvitra.R;

import common.ExitDialogCallback;

public class ExitDialog extends androidx.appcompat.app.AlertDialog  {
    private final ExitDialogCallback callback;
    private MaterialButton noButton;
    private MaterialButton yesButton;
    private AppCompatTextView titleText;
    private AppCompatTextView messageText;
    private final CFTheme theme;

    public ExitDialog(Context context, final CFTheme theme, final ExitDialogCallback callback) {
        super(context);
        this.callback = callback;
        this.theme = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_exit);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        titleText = findViewById(R.id.tv_title);
        messageText = findViewById(R.id.tv_message);

        setTheme();

        // Click handlers are attached only when the layout actually contains each button.
        if (noButton != null) {
            noButton.setOnClickListener(this::onNoClick);
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(this::onYesClick);
        }
    }

    private void setTheme() {
        // Enabled buttons, the title and the message use the theme's primary text colour, and
        // disabled buttons turn gray. Both lists are built from the same states and colours.
        int titleColor = Color.parseColor(theme.getPrimaryTextColor());
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},  // Enabled state
                new int[]{-android.R.attr.state_enabled}   // Disabled state
        };
        int[] colors = new int[]{titleColor, Color.GRAY};



        ColorStateList colorStateList = new ColorStateList(states, colors);
        ColorStateList colorStateListNo = new ColorStateList(states, colors);

        yesButton.setTextColor(colorStateList);
        noButton.setTextColor(colorStateListNo);
        titleText.setTextColor(titleColor);
        messageText.setTextColor(titleColor);
    }

    private void onYesClick(View view) {
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        callback.onExitConfirmed();
        dismiss();
    }

    private void onNoClick(View view) {
        dismiss();
    }
}
