/*
 * Styles the pay button: background and text colours come from the theme, and the label shows the
 * order amount.
 */
package app.payment.styling;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

/** The pay button: theme colours, the order amount, disabled until a choice is made. */
public class ButtonStyler {
    public static void apply(MaterialButton button, OrderDetails orderDetails, CFTheme theme) {
        // ColorStateList uses the first state set that matches, so an enabled button gets the
        // theme colour and a disabled one matches only the second set and turns grey.
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        button.setBackgroundTintList(new ColorStateList(states, new int[]{Color.parseColor(theme.getButtonBackgroundColor()), Color.GRAY}));
        button.setTextColor(Color.parseColor(theme.getButtonTextColor()));
        // %.2f formats with the default locale, so an amount of 1499.5 shows as Pay ₹1499.50 in an
        // English locale.
        button.setText(String.format("Pay \u20B9%.2f", orderDetails.getOrderAmount()));
        button.setEnabled(false);
    }
}
