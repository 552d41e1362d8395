/*
 * Wraps one payment list item: inflate turns the item layout into views and passes the root to
 * bind, which pulls six text views for amounts, date, description, reference and title into final
 * fields next to the linear-layout root. Because the constructor is private and bind returns only
 * after every lookup succeeds, no instance holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class PaymentItemBinding {
  private final LinearLayout rootView;

  /**
   * actualAmount and transAmount are separate views, looked up from tvActualAmount and
   * tvTransAmount, so each can be set on its own.
   */
  public final TextView actualAmount;

  public final TextView transAmount;

  public final TextView transDate;

  public final TextView transDesc;

  public final TextView transRef;

  public final TextView transTitle;

  private PaymentItemBinding(LinearLayout rootView, TextView tvActualAmount,
      TextView tvTransAmount, TextView tvTransDate,
      TextView tvTransDesc, TextView tvTransRef,
      TextView tvTransTitle) {
    this.rootView = rootView;
    this.actualAmount = tvActualAmount;
    this.transAmount = tvTransAmount;
    this.transDate = tvTransDate;
    this.transDesc = tvTransDesc;
    this.transRef = tvTransRef;
    this.transTitle = tvTransTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false and adding by hand below keeps the parent's layout
    // params while avoiding a double add; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payments_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvActualAmount;
      TextView tvActualAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvTransAmount;
      TextView tvTransAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransAmount == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      TextView tvTransDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransDesc;
      TextView tvTransDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransDesc == null) {
        break missingId;
      }

      id = R.id.tvTransRef;
      TextView tvTransRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView tvTransTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      return new PaymentItemBinding((LinearLayout) rootView, tvActualAmount, tvTransAmount,
          tvTransDate, tvTransDesc, tvTransRef, tvTransTitle);
    }
    // Reached only through a break; for example, when tvTransDesc is absent, id equals
    // R.id.tvTransDesc and getResourceName turns it into the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
