/*
 * Binds a settings menu whose root is a linear layout, resolving fourteen text views, from help
 * and logout to version and workbell, into final fields. bind checks each ID in a fixed sequence
 * and either returns a fully populated object or throws naming the first absent view. It takes
 * only a View, so the caller supplies a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class SettingsMenuBinding {
  private final LinearLayout rootView;

  /**
   * Fourteen text view fields follow; each is set once in the constructor from the lookup with the
   * matching tv_ ID, except workbell, whose ID has no prefix.
   */
  public final TextView help;

  public final TextView logout;

  public final TextView bankAccountDetails;

  public final TextView companies;

  public final TextView reviews;

  public final TextView services;

  public final TextView transactions;

  public final TextView refundTerms;

  public final TextView share;

  public final TextView userName;

  public final TextView vendorId;

  public final TextView verifyEmail;

  public final TextView version;

  public final TextView workbell;

  /**
   * The argument order must match the call at the end of bind: all fourteen parameters share the
   * TextView type, so a swap would still compile yet wire views to the wrong fields.
   */
  private SettingsMenuBinding(LinearLayout rootView, TextView tvHelp,
      TextView tvLogout, TextView tvMyBankAccountDetails,
      TextView tvMyCompanies, TextView tvMyReviews,
      TextView tvMyServices, TextView tvMyTransactions,
      TextView tvRefundTerms, TextView tvShare, TextView tvUserName,
      TextView tvVendorId, TextView tvVerifyEmail, TextView tvVersion,
      TextView workbell) {
    this.rootView = rootView;
    this.help = tvHelp;
    this.logout = tvLogout;
    this.bankAccountDetails = tvMyBankAccountDetails;
    this.companies = tvMyCompanies;
    this.reviews = tvMyReviews;
    this.services = tvMyServices;
    this.transactions = tvMyTransactions;
    this.refundTerms = tvRefundTerms;
    this.share = tvShare;
    this.userName = tvUserName;
    this.vendorId = tvVendorId;
    this.verifyEmail = tvVerifyEmail;
    this.version = tvVersion;
    this.workbell = workbell;
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException when any
   * of the fourteen IDs has no matching view under rootView.
   */
  public static SettingsMenuBinding bind(View rootView) {
    int id;
    // The labelled block gives every failure one exit: each check breaks out with id left at the
    // ID just tried.
    missingId: {
      id = R.id.tv_help;
      TextView tvHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_myBankAccountDetails;
      TextView tvMyBankAccountDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_myCompanies;
      TextView tvMyCompanies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCompanies == null) {
        break missingId;
      }

      id = R.id.tv_myReviews;
      TextView tvMyReviews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviews == null) {
        break missingId;
      }

      id = R.id.tv_myServices;
      TextView tvMyServices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyServices == null) {
        break missingId;
      }

      id = R.id.tv_myTransactions;
      TextView tvMyTransactions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyTransactions == null) {
        break missingId;
      }

      id = R.id.tv_refundTerms;
      TextView tvRefundTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTerms == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // tv_userName and tv_vendorId are looked up just like the menu entries; their place in the
      // sequence only decides which missing ID is reported first.
      id = R.id.tv_userName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vendorId;
      TextView tvVendorId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVendorId == null) {
        break missingId;
      }

      id = R.id.tv_verifyEmail;
      TextView tvVerifyEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.workbell;
      TextView workbell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workbell == null) {
        break missingId;
      }

      return new SettingsMenuBinding((LinearLayout) rootView, tvHelp, tvLogout, tvMyBankAccountDetails,
          tvMyCompanies, tvMyReviews, tvMyServices, tvMyTransactions, tvRefundTerms, tvShare,
          tvUserName, tvVendorId, tvVerifyEmail, tvVersion, workbell);
    }
    // Example: if tv_help through tv_share resolve but tv_userName does not, id holds
    // R.id.tv_userName, so the exception text ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
