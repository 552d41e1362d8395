/*
 * Shows the order's EMI options as a list in a bottom sheet and keeps at most one option's plan
 * view expanded at a time. Each option is wrapped in an EmiPaymentOption that starts collapsed.
 * The dialog and EmiOptionsAdapter share that list, so the dialog flips a flag and then calls
 * notifyItemChanged to redraw the row. Setup runs in this order: onCreate, onCreateDialog (which
 * registers the show hook), onCreateView, and then onViewCreated, which colours the toolbar and
 * attaches the adapter. Once the sheet is shown it is stretched to full height. On dismiss the
 * listener is told first, and then every reference is released.
 */
package app.payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.fenrelia.app.telvitra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapters.EmiOptionsAdapter;
import views.EmiPaymentView;

public class EmiPlanDialog extends BottomSheetDialogFragment implements EmiPaymentView.EmiPaymentListener.EmiOptionClickListener {
    private final CFTheme theme;
    private final OrderDetails orderDetails;
    private RecyclerView emiBankRecycler;
    private RelativeLayout toolbar;
    private EmiPaymentView.EmiPaymentListener listener;
    /**
     * Null when the sheet is made through the no-argument constructor; such a sheet is dismissed
     * in onCreate and never builds its list.
     */
    private final List<EmiOption> emiOptions;
    /**
     * The same list object is handed to the adapter, so flags changed here appear in the adapter
     * once the matching row is notified.
     */
    private List<EmiPaymentOption> paymentOptions = new ArrayList<>();
    private EmiOptionsAdapter adapter;

    public EmiPlanDialog(final List<EmiOption> emiOptions,
                         OrderDetails orderDetails,
                         final CFTheme theme,
                         final EmiPaymentView.EmiPaymentListener listener) {
        this.listener = listener;
        this.emiOptions = emiOptions;
        this.orderDetails = orderDetails;
        this.theme = theme;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet. The options and the listener
     * cannot be kept in a bundle, so onCreate closes a sheet made this way.
     */
    public EmiPlanDialog() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Turning off showsDialog before dismissing stops the fragment from creating and
            // showing a dialog for a sheet that has no options or listener.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onEmiOptionClicked(final int position) {
        // The position indexes paymentOptions, which buildPaymentOptions fills in the same order
        // as emiOptions.
        final EmiPaymentOption option = paymentOptions.get(position);
        // The select event is logged on every click, whether that click expands or collapses the
        // row.
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new HashMap<String, String>() {
            {
                put("payment_mode", PaymentMode.EMI_CARD.name());
                put("payment_method", option.getEmiOption().getName());

            }
        });
        // Toggling the clicked row first and then collapsing the others leaves at most one row
        // open. For example, if row 0 is open and row 2 is clicked, row 2 opens and row 0 closes.
        paymentOptions.get(position).setEmiPlanViewExpanded(
                !paymentOptions.get(position).isEmiPlanViewExpanded());
        adapter.notifyItemChanged(position);
        collapseOtherPlans(position);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The hook runs after the window is shown, when the bottom sheet frame can be found and
        // resized.
        dialog.setOnShowListener(this::onSheetShown);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called before releaseResources sets it to null.
        listener.onEmiDialogDismissed();
        releaseResources();
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A re-created sheet, which is closing, has no view.
        return listener == null ? null : inflater.inflate(R.layout.cf_dialog_emi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(final View view) {
        setCancelable(true);
        emiBankRecycler = view.findViewById(R.id.emi_supported_bank_rv);
        toolbar = view.findViewById(R.id.rl_toolbar);

        applyToolbarColor();
        setupAdapter();
    }

    private void onSheetShown(final DialogInterface dialog) {
        expandBottomSheet((BottomSheetDialog) dialog);
    }

    /**
     * Every option starts collapsed. An empty emiOptions list gives an empty recycler.
     */
    private List<EmiPaymentOption> buildPaymentOptions() {
        final List<EmiPaymentOption> optionList = new ArrayList<>();
        for (final EmiOption option : emiOptions) {
            optionList.add(new EmiPaymentOption(option, false));
        }
        return optionList;
    }

    private void expandBottomSheet(final BottomSheetDialog dialog) {
        // If the frame is not found, the sheet keeps its default height and state. Otherwise
        // MATCH_PARENT plus STATE_EXPANDED makes it fill the screen instead of stopping at the
        // peek height.
        final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            final ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
            }

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setupAdapter() {
        paymentOptions = buildPaymentOptions();
        // The adapter also receives this dialog as its click callback, which routes row taps to
        // onEmiOptionClicked.
        adapter = new EmiOptionsAdapter(theme, orderDetails, paymentOptions, listener, this);
        emiBankRecycler.setAdapter(adapter);
    }

    private void applyToolbarColor() {
        // Color.parseColor throws IllegalArgumentException if the theme string cannot be parsed.
        final int toolbarColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        toolbar.setBackgroundColor(toolbarColor);
    }

    private void collapseOtherPlans(final int expandedIndex) {
        for (int i = 0; i < paymentOptions.size(); i++) {
            final EmiPaymentOption option = paymentOptions.get(i);
            // The clicked index is skipped whatever its state. For example, with expandedIndex 2
            // and option 0 open, only option 0 is closed and notified.
            if (option.isEmiPlanViewExpanded() && i != expandedIndex) {
                // The condition guarantees the option is expanded, so this toggle always sets it
                // to collapsed.
                option.setEmiPlanViewExpanded(!option.isEmiPlanViewExpanded());
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * After this runs, the adapter, listener and option list are all null. The click and collapse
     * paths depend on them, so they only work before this call.
     */
    public void releaseResources() {
        if (this.adapter != null)
        {
            this.adapter.release();
            this.adapter = null;
        }

        this.listener = null;

        if (this.paymentOptions != null) {
            // Clears the list the adapter was given, then drops this reference to it.
            this.paymentOptions.clear();
            this.paymentOptions = null;
        }
    }
}
