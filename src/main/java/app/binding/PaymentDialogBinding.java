/*
 * Binds a payment dialog's amount field, its create-order and send-payment-link buttons and its
 * close icon. Either inflate overload builds the dialog content from its layout and passes it to
 * bind. bind finds each child by id and returns a binding only when all four exist, throwing
 * otherwise; getRoot then gives the ScrollView root to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.telvitra.R;

public final class PaymentDialogBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button createOrderButton;

  @NonNull
  public final Button sendPaymentLinkButton;

  @NonNull
  public final TextInputEditText paymentAmountInput;

  @NonNull
  public final ImageView closeIcon;

  private PaymentDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateOrder,
      @NonNull Button btnSendPaymentLink, @NonNull TextInputEditText etPaymentAmount,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.createOrderButton = btnCreateOrder;
    this.sendPaymentLinkButton = btnSendPaymentLink;
    this.paymentAmountInput = etPaymentAmount;
    this.closeIcon = ivClose;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload: with no parent there are no parent-based layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, while passing parent still
    // lets its layout params be applied. Attaching, when asked for, happens next and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error below names the first missing view in this order:
    // btnCreateOrder, btnSendPaymentLink, etPaymentAmount, iv_close.
    missingId: {
      id = R.id.btnCreateOrder;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btnSendPaymentLink;
      Button btnSendPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPaymentLink == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      TextInputEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new PaymentDialogBinding((ScrollView) rootView, btnCreateOrder, btnSendPaymentLink,
          etPaymentAmount, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
