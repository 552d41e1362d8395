/*
 * Shows EMI payment options as plain text rows in a RecyclerView, styled with the checkout theme's
 * primary text colour. Binding reads each option's name and expanded flag. A tap on a row reports
 * that row's current adapter position to the click listener. release drops both the list and the
 * listener, and getItemCount then reports no items.
 */
package adapters;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import java.util.List;

import views.EmiPaymentView;

/** One row per EMI bank; a tap goes to the click listener, an expanded row is shown selected. */
public class EmiOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CFTheme theme;
    private List<EmiPaymentOption> options;
    private EmiPaymentView.EmiPaymentListener.EmiOptionClickListener clickListener;

    public EmiOptionsAdapter(CFTheme theme, OrderDetails orderDetails, List<EmiPaymentOption> options,
                             EmiPaymentView.EmiPaymentListener listener,
                             EmiPaymentView.EmiPaymentListener.EmiOptionClickListener clickListener) {
        this.theme = theme;
        this.options = options;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, one TextView per holder; setPadding takes pixels, not dp.
        TextView row = new TextView(parent.getContext());
        row.setPadding(48, 36, 48, 36);
        row.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmiPaymentOption option = options.get(position);
        // The selected state follows isEmiPlanViewExpanded and is set again on every bind, so a
        // recycled row never keeps another option's state.
        holder.itemView.setSelected(option.isEmiPlanViewExpanded());
        ((TextView) holder.itemView).setText(option.getEmiOption().getName());
        // The position is read when the row is tapped, not when it is bound, so it still matches
        // the row after items move without a rebind.
        holder.itemView.setOnClickListener(v -> clickListener.onEmiOptionClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers the state after release().
        return options == null ? 0 : options.size();
    }

    public void release() {
        options = null;
        clickListener = null;
    }
}
