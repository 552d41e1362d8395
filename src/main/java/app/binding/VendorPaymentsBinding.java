/*
 * Binds an existing view tree with a RelativeLayout root to a LinearLayout, a RecyclerView and a
 * TextView. bind checks them in that order and throws NullPointerException naming the first id it
 * cannot find. There is no inflate or getRoot, so callers supply the root and keep it themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class VendorPaymentsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutVendorRequests;

  @NonNull
  public final RecyclerView rvRequestedPayments;

  @NonNull
  public final TextView tvNoPayments;

  private VendorPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutVendorRequests, @NonNull RecyclerView rvRequestedPayments,
      @NonNull TextView tvNoPayments) {
    this.rootView = rootView;
    this.layoutVendorRequests = layoutVendorRequests;
    this.rvRequestedPayments = rvRequestedPayments;
    this.tvNoPayments = tvNoPayments;
  }

  @NonNull
  public static VendorPaymentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the message line, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.layout_vendor_requests;
      LinearLayout layoutVendorRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorRequests == null) {
        break missingId;
      }

      id = R.id.rv_requested_payments;
      RecyclerView rvRequestedPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedPayments == null) {
        break missingId;
      }

      id = R.id.tv_no_payments;
      TextView tvNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayments == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new VendorPaymentsBinding((RelativeLayout) rootView, layoutVendorRequests,
          rvRequestedPayments, tvNoPayments);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
