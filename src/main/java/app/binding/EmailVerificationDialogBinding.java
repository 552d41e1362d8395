/*
 * Binds the views of an email verification dialog: an email field and its layout, a company picker
 * with its layout and error text, a verify button, a close icon and a LinearLayout under
 * emailVerified. Either inflate overload creates the dialog content from its layout and passes it
 * to bind. bind looks up all nine children in order and returns a binding only when every one
 * exists; otherwise it throws, naming the first missing id. getRoot exposes the ScrollView root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

public final class EmailVerificationDialogBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Comes from acCompanyError. Several fields are renamed from their ids, such as
   * emailVerifyButton from btnEmailVeirifcation and closeIcon from iv_close.
   */
  @NonNull
  public final TextView companyError;

  @NonNull
  public final Button emailVerifyButton;

  @NonNull
  public final AutoCompleteTextView companyList;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emailVerifiedLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  private EmailVerificationDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView acCompanyError, @NonNull Button btnEmailVeirifcation,
      @NonNull AutoCompleteTextView companyList, @NonNull TextView emailText,
      @NonNull LinearLayout emailVerified, @NonNull TextInputEditText etEmailId,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tvCompanyName,
      @NonNull TextInputLayout tvEmail) {
    this.rootView = rootView;
    this.companyError = acCompanyError;
    this.emailVerifyButton = btnEmailVeirifcation;
    this.companyList = companyList;
    this.emailText = emailText;
    this.emailVerifiedLayout = emailVerified;
    this.emailInput = etEmailId;
    this.closeIcon = ivClose;
    this.companyNameLayout = tvCompanyName;
    this.emailLayout = tvEmail;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's XML layout params are not applied
    // because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's root rather than the parent. A true
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the failed id, skipping the remaining lookups
    // and the constructor.
    missingId: {
      id = R.id.acCompanyError;
      TextView acCompanyError = ViewBindings.findChildViewById(rootView, id);
      if (acCompanyError == null) {
        break missingId;
      }

      id = R.id.btnEmailVeirifcation;
      Button btnEmailVeirifcation = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailVeirifcation == null) {
        break missingId;
      }

      id = R.id.companyList;
      AutoCompleteTextView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailVerified;
      LinearLayout emailVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextInputLayout tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextInputLayout tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind is given another root type, such
      // as a view inflated from a different layout.
      return new EmailVerificationDialogBinding((ScrollView) rootView, acCompanyError,
          btnEmailVeirifcation, companyList, emailText, emailVerified, etEmailId, ivClose,
          tvCompanyName, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the missing id, so the
    // failure points at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
