/*
 * Binds one payment row. inflate builds the row from recycler_view_project_transaction, adds it to
 * parent when asked, and passes the row root to bind. bind looks up an image and four text views
 * in a labeled block, and getRoot hands back the LinearLayout root they were found under. The
 * fields take View-suffixed names rather than the ids, so tv_requested_amount becomes
 * requestedAmountView and tvServiceName becomes serviceNameView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

/**
 * Binding for one transaction row; all five child views must exist or bind throws.
 */
public final class RequestedPaymentItemBinding {
  /**
   * Returned by getRoot; it is always the inflated row itself, never parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView requestedAmountView;

  @NonNull
  public final TextView requestedDateView;

  @NonNull
  public final TextView serviceNameView;

  @NonNull
  public final TextView statusView;

  /**
   * Four parameters share the TextView type, so bind must pass them in this order; a swap would
   * still compile.
   */
  private RequestedPaymentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvRequestedAmount, @NonNull TextView tvRequestedDate,
      @NonNull TextView tvServiceName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.requestedAmountView = tvRequestedAmount;
    this.requestedDateView = tvRequestedDate;
    this.serviceNameView = tvServiceName;
    this.statusView = tvStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, LayoutInflater uses parent only to build the row's layout params,
   * and the caller must add the row itself. With true, the row is added here before binding.
   */
  @NonNull
  public static RequestedPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always receives the row root itself, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.recycler_view_project_transaction, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws, even though parent
    // is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing child throws while the row is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Any view whose subtree holds all five ids is accepted; the LinearLayout cast of the root
   * happens only after every lookup has passed.
   */
  @NonNull
  public static RequestedPaymentItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The first id that finds no view ends the block and leaves id set for the error message.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_requested_amount;
      TextView requestedAmountView = ViewBindings.findChildViewById(rootView, id);
      if (requestedAmountView == null) {
        break missingId;
      }

      id = R.id.tv_requested_date;
      TextView requestedDateView = ViewBindings.findChildViewById(rootView, id);
      if (requestedDateView == null) {
        break missingId;
      }

      // tvServiceName is camel-case while the other ids are snake_case, so a failure message shows
      // whichever spelling the missing id has.
      id = R.id.tvServiceName;
      TextView serviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast assumes the row layout root is a LinearLayout.
      return new RequestedPaymentItemBinding((LinearLayout) rootView, imageView, requestedAmountView,
          requestedDateView, serviceNameView, statusView);
    }
    // Reached only through a break, so id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a package:type/entry name, e.g. one ending in
    // id/tv_status when only the status view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
