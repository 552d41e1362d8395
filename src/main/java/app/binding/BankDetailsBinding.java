/*
 * Wraps a scroll-view layout for bank account details and a passport photo, giving typed, non-null
 * references to its ten child views. The static bind method is the only way to build an instance.
 * It resolves every child by ID under the given root, then either returns a fully populated
 * binding or throws, naming the first view it could not find. Callers inflate the layout, pass its
 * root to bind, then use the public fields directly; the instance holds no other state.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of the single root it was built from.
 */
public final class BankDetailsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout accountHolderName;

  @NonNull
  public final TextInputLayout bankAccountNumber;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSubmitBankDetails;

  @NonNull
  public final TextInputLayout etPassportPhoto;

  @NonNull
  public final TextInputLayout ifscCode;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutVerification;

  @NonNull
  public final AutoCompleteTextView passportPhoto;

  @NonNull
  public final TextView tvStatus;

  private BankDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout accountHolderName, @NonNull TextInputLayout bankAccountNumber,
      @NonNull Button btnPhoto, @NonNull Button btnSubmitBankDetails,
      @NonNull TextInputLayout etPassportPhoto, @NonNull TextInputLayout ifscCode,
      @NonNull LinearLayout layoutDocument, @NonNull LinearLayout layoutVerification,
      @NonNull AutoCompleteTextView passportPhoto, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.bankAccountNumber = bankAccountNumber;
    this.btnPhoto = btnPhoto;
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.etPassportPhoto = etPassportPhoto;
    this.ifscCode = ifscCode;
    this.layoutDocument = layoutDocument;
    this.layoutVerification = layoutVerification;
    this.passportPhoto = passportPhoto;
    this.tvStatus = tvStatus;
  }

  /**
   * Looks up the views in a fixed order and assigns each ID to id before its lookup, so a null
   * result can break out of the labeled block with id still naming the missing view. For example,
   * if both ifscCode and tv_status are absent, the message names ifscCode because it is checked
   * first.
   */
  @NonNull
  public static BankDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountHolderName;
      TextInputLayout accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.bankAccountNumber;
      TextInputLayout bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmitBankDetails;
      Button btnSubmitBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBankDetails == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      TextInputLayout ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all ten lookups succeed, so a layout missing a
      // child reports the missing ID even if its root has another type. A wrong root type with
      // every child present throws ClassCastException here.
      return new BankDetailsBinding((ScrollView) rootView, accountHolderName, bankAccountNumber,
          btnPhoto, btnSubmitBankDetails, etPassportPhoto, ifscCode, layoutDocument,
          layoutVerification, passportPhoto, tvStatus);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // failure message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
