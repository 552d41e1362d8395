/*
 * Binds a ScrollView root to three TextInputLayout children for email, mobile number and name,
 * resolving each by ID in bind and failing fast if any is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

public final class ContactFormBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout mobileNumber;

  @NonNull
  public final TextInputLayout name;

  private ContactFormBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout email,
      @NonNull TextInputLayout mobileNumber, @NonNull TextInputLayout name) {
    this.rootView = rootView;
    this.email = email;
    this.mobileNumber = mobileNumber;
    this.name = name;
  }

  /**
   * Checks email, then mobileNumber, then name. The id variable always holds the ID of the lookup
   * in progress, so breaking out on the first null reports exactly that view. For example, a
   * layout missing both mobileNumber and name reports mobileNumber.
   */
  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ContactFormBinding((ScrollView) rootView, email, mobileNumber, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
