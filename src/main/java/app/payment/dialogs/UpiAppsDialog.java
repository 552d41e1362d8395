/*
 * A bottom sheet for choosing one UPI app and starting a UPI intent payment with it. All view work
 * happens in the show hook. It pins a pay button to the bottom of the sheet, reserves room for it
 * under the content, styles it and fills the app list. Tapping a row records the app in the
 * adapter and sends its id, icon and name back. The dialog stores these as the pay button's tag
 * and enables the button. Pay turns that tag into PaymentInitiationData, hands it to the listener
 * and dismisses.
 */
package app.payment.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import com.fenrelia.app.telvitra.R;

import java.util.ArrayList;

import app.payment.styling.ButtonStyler;
import views.UpiIntentView;

public class UpiAppsDialog extends BottomSheetDialog {
    private final UpiPaymentListener listener;
    private final OrderDetails orderDetails;
    private final CFTheme theme;
    private final ArrayList<CFUPIApp> upiApps;
    /**
     * Assigned in onSheetShown, so it is null until the sheet has been shown.
     */
    private MaterialButton payButton;

    public UpiAppsDialog(Context context,
                         final ArrayList<CFUPIApp> upiApps,
                         final OrderDetails orderDetails,
                         final CFTheme theme,
                         final UpiPaymentListener listener) {
        super(context);
        this.upiApps = upiApps;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_upi);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The list and the pay button are built in onSheetShown, not here.
        setOnShowListener(this::onSheetShown);
    }

    private void onSheetShown(final DialogInterface dialogInterface) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        final CoordinatorLayout bottomSheetLayout =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.coordinator);
        // The button is added to the outer container as a sibling of the coordinator, so it stays
        // fixed while the sheet content scrolls.
        final FrameLayout container = findViewById(com.google.android.material.R.id.container);
        // The pay button is pinned to the bottom of the sheet container, outside the scrolling content
        final View buttonLayout = bottomSheetDialog.getLayoutInflater().
                inflate(R.layout.cf_dialog_layout_button, null);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM;
        buttonLayout.setLayoutParams(params);
        container.addView(buttonLayout);
        // Posting defers the margin calculation until the newly added button has been attached.
        // The coordinator's bottom margin is then set to the button's height, so list content is
        // not hidden under it.
        buttonLayout.post(() -> adjustBottomMargin(bottomSheetLayout, buttonLayout, container));

        payButton = buttonLayout.findViewById(R.id.btn_pay);

        ButtonStyler.apply(payButton, orderDetails, theme);

        // The adapter's selection callback is updatePayButtonTag, so the pay button only gains a
        // tag after a row is tapped.
        final UpiAppAdapter adapter = new UpiAppAdapter(theme, this::updatePayButtonTag);
        payButton.setOnClickListener(this::onPayClick);
        adapter.setUpiApps(upiApps);
        final RecyclerView rv = findViewById(R.id.upi_rv);
        rv.setAdapter(adapter);
        final FrameLayout bottomSheet =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens fully expanded instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Leaves room below the sheet content for the pinned pay button
    private static void adjustBottomMargin(final CoordinatorLayout bottomSheetLayout,
                                           final View buttonLayout,
                                           final FrameLayout container) {
        // The cast relies on the coordinator's layout params supporting margins, as FrameLayout
        // params do.
        final ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) bottomSheetLayout.getLayoutParams();
        // UNSPECIFIED specs let the button report its natural size. For example, a button layout
        // measuring 72 px sets bottomMargin to 72, and the content ends exactly where the button
        // starts.
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED);
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED);
        buttonLayout.measure(widthMeasureSpec, heightMeasureSpec);
        final int actualHeight = buttonLayout.getMeasuredHeight();
        params.bottomMargin = actualHeight;
        // The margin was changed on the existing params object, so a new layout pass is requested
        // to apply it.
        container.requestLayout();
    }

    private void onPayClick(final View v) {
        // The tag holds whichever app was tapped most recently, as stored by updatePayButtonTag.
        final UpiIntentView.UpiAppTag tag = (UpiIntentView.UpiAppTag) v.getTag();
        this.listener.onPaymentInitiated(preparePaymentData(tag));
        dismiss();
    }

    @NonNull
    private PaymentInitiationData preparePaymentData(final UpiIntentView.UpiAppTag tag) {
        // The name, id and raw icon data are copied from the tag onto a UPI_INTENT request.
        final PaymentInitiationData data = new PaymentInitiationData(PaymentMode.UPI_INTENT);
        data.setName(tag.getName());
        data.setId(tag.getId());
        data.setImageRawData(tag.getImageRawData());
        return data;
    }

    private void updatePayButtonTag(final String appId,
                                    final String base64Icon,
                                    final String displayName) {
        // The tag's arguments are mode, app id, Base64 icon and display name, and selecting an app
        // also enables the button.
        this.payButton.setTag(new UpiIntentView.UpiAppTag(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
        this.payButton.setEnabled(true);
    }

    public interface UpiPaymentListener {
        void onPaymentInitiated(final PaymentInitiationData data);
    }

    private static class UpiAppViewHolder extends RecyclerView.ViewHolder {

        public UpiAppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Single-choice list: selectedAppId is the only selection state, and each bind checks a row's
     * radio button by comparing against it.
     */
    private static class UpiAppAdapter extends RecyclerView.Adapter<UpiAppViewHolder> {
        private final CFTheme theme;
        private final OnUpiAppSelectedListener listener;
        private ArrayList<CFUPIApp> upiApps;
        private String selectedAppId;

        public UpiAppAdapter(final CFTheme theme, final OnUpiAppSelectedListener listener) {
            this.upiApps = new ArrayList<>();
            this.selectedAppId = null;
            this.theme = theme;
            this.listener = listener;
        }

        @SuppressLint({"InflateParams"})
        @NonNull
        @Override
        public UpiAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Because the item is inflated without a parent, the layout params declared on the
            // item layout's root are not applied.
            return new UpiAppViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.cf_dialog_item_upi_app, null)
            );
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull UpiAppViewHolder holder, int position) {
            final RelativeLayout upiLayout = holder.itemView.findViewById(R.id.upi_app);
            final ImageView appImageView = holder.itemView.findViewById(R.id.app_img);
            final TextView appName = holder.itemView.findViewById(R.id.app_name);
            final AppCompatRadioButton radioButton = holder.itemView.
                    findViewById(R.id.rb_upi);
            styleItem(appName, radioButton);

            // A null or empty selection leaves every row unchecked. Otherwise only the row whose
            // app id matches is checked.
            if (!android.text.TextUtils.isEmpty(selectedAppId) && selectedAppId.equals(upiApps.get(position).getAppId())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            appName.setText(upiApps.get(position).getDisplayName());
            // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are
            // not an image, decodeByteArray returns null and the image view is cleared.
            final byte[] appIcon = Base64.decode(upiApps.get(position).getBase64Icon(),
                    Base64.NO_WRAP
            );
            final Bitmap bitmap = BitmapFactory.decodeByteArray(appIcon, 0, appIcon.length);
            appImageView.setImageBitmap(bitmap);
            // The position is captured at bind time. This stays consistent because each selection
            // rebinds every row through notifyDataSetChanged.
            upiLayout.setOnClickListener(v -> onAppClicked(radioButton, position, v));
        }

        private void onAppClicked(final AppCompatRadioButton button,
                                  final int position,
                                  final View v) {
            // The tapped radio button is checked immediately. The full rebind then unchecks the
            // previous row. For example, after row 0 was selected, tapping row 1 sets
            // selectedAppId to row 1's id, and the rebind checks row 1 and unchecks row 0.
            button.setChecked(true);
            selectedAppId = upiApps.get(position).getAppId();
            notifyDataSetChanged();
            final CFUPIApp cfupiApp = upiApps.get(position);
            // Hands the chosen app's id, icon and name to the dialog, which stores them on the pay
            // button.
            listener.onAppSelected(cfupiApp.getAppId(),
                    cfupiApp.getBase64Icon(),
                    cfupiApp.getDisplayName()
            );
        }

        private void styleItem(final TextView appName,
                               final AppCompatRadioButton radioButton) {
            // A checked radio button is tinted with the navigation bar colour and an unchecked one
            // is gray. The name text uses the primary text colour, and this runs on every bind.
            final int radioBtnColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            final int radioBtnTextColor = Color.parseColor(theme.getPrimaryTextColor());
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked state
                    new int[]{-android.R.attr.state_checked}  // unchecked state
            };
            final int[] colors = new int[]{radioBtnColor, Color.GRAY};
            appName.setTextColor(radioBtnTextColor);
            final ColorStateList colorStateList = new ColorStateList(states, colors);
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(
                    radioButton, colorStateList);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull UpiAppViewHolder holder) {
            AppCompatRadioButton compoundButton = holder.itemView.findViewById(
                    R.id.rb_upi);
            super.onViewDetachedFromWindow(holder);
        }

        @Override
        public int getItemCount() {
            return this.upiApps.size();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setUpiApps(final ArrayList<CFUPIApp> upiApps) {
            // Keeps the caller's list object rather than a copy, and leaves the current selection
            // unchanged.
            this.upiApps = upiApps;
            notifyDataSetChanged();
        }

        public interface OnUpiAppSelectedListener {
            void onAppSelected(final String appId,
                               final String base64Icon,
                               final String displayName);
        }
    }
}
