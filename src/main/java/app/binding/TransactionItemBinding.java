/*
 * Wraps one transaction list item: inflate creates the item layout and bind resolves a pay button
 * and five text views, for request date, reference, title, amount and status, into final fields
 * kept with the linear-layout root. Lookups follow a fixed order and the first missing ID ends
 * binding with an exception, so any returned object has all six views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.telvitra.R;

public final class TransactionItemBinding {
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under btn_pay must be one or the cast in bind throws
   * ClassCastException.
   */
  public final MaterialButton payButton;

  public final TextView requestedOn;

  public final TextView transRef;

  public final TextView transTitle;

  public final TextView transactionAmount;

  public final TextView transactionStatus;

  private TransactionItemBinding(LinearLayout rootView, MaterialButton btnPay,
      TextView tvRequestedOn, TextView tvTransRef, TextView tvTransTitle,
      TextView tvTransactionAmount, TextView tvTransactionStatus) {
    this.rootView = rootView;
    this.payButton = btnPay;
    this.requestedOn = tvRequestedOn;
    this.transRef = tvTransRef;
    this.transTitle = tvTransTitle;
    this.transactionAmount = tvTransactionAmount;
    this.transactionStatus = tvTransactionStatus;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TransactionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_view_all_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pay;
      MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tv_requestedOn;
      TextView requestedOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestedOn == null) {
        break missingId;
      }

      // tvTransRef and tvTransTitle are also looked up by the payment item binding; each binding
      // searches only its own root, so the views do not mix.
      id = R.id.tvTransRef;
      TextView transRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView transTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionAmount;
      TextView transactionAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView transactionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      return new TransactionItemBinding((LinearLayout) rootView, payButton, requestedOn, transRef,
          transTitle, transactionAmount, transactionStatus);
    }
    // Example: if btn_pay and tv_requestedOn resolve but tvTransRef does not, id holds
    // R.id.tvTransRef and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
