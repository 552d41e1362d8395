/*
 * Holds the three text views of one company balance list row, so callers can set the name, lead
 * status and wallet balance without repeated lookups. inflate builds the row and passes it to
 * bind, which resolves each child by id and returns a binding only when all of them are found;
 * otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class CompaniesBalanceListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyLeadStatus;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView walletBalance;

  private CompaniesBalanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyLeadStatus, @NonNull TextView tvCompanyName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.companyLeadStatus = tvCompanyLeadStatus;
    this.companyName = tvCompanyName;
    this.walletBalance = tvWalletBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompaniesBalanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the row root itself, while the parent
    // still supplies its layout params. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.companies_balance_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompaniesBalanceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the first missing
    // child. For example, with tv_companyName absent, tv_walletBalance is never looked up and
    // tv_companyName is reported.
    missingId: {
      id = R.id.tv_companyLeadStatus;
      TextView companyLeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (companyLeadStatus == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CompaniesBalanceListItemBinding((LinearLayout) rootView, companyLeadStatus,
          companyName, walletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
