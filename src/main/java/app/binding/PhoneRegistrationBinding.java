/*
 * Binds the registration screen's views from an existing RelativeLayout: a phone number input and
 * its TextInputLayout, a register button, a text view from btnHaveAccountTV, a logo and a close
 * icon. bind looks them up in a fixed order and returns a binding only when all six are found. The
 * first absent id ends the search and is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

public final class PhoneRegistrationBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although its id starts with btn, this is bound as a TextView, so the layout entry must be a
   * TextView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView haveAccountText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView closeIcon;

  /**
   * phoneNumberLayout is the TextInputLayout under phone_number, while phoneNumberInput is the
   * TextInputEditText under tv_phone_number.
   */
  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  private PhoneRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHaveAccountTV, @NonNull ImageView htrLogo, @NonNull ImageView ivClose,
      @NonNull TextInputLayout phoneNumber, @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText tvPhoneNumber) {
    this.rootView = rootView;
    this.haveAccountText = btnHaveAccountTV;
    this.logo = htrLogo;
    this.closeIcon = ivClose;
    this.phoneNumberLayout = phoneNumber;
    this.registerButton = registerButton;
    this.phoneNumberInput = tvPhoneNumber;
  }

  @NonNull
  public static PhoneRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, without register_button, tv_phone_number is
    // never searched and register_button is reported.
    missingId: {
      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.htr_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextInputEditText tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root cast throws if the view is not a RelativeLayout.
      return new PhoneRegistrationBinding((RelativeLayout) rootView, btnHaveAccountTV, logo,
          ivClose, phoneNumber, registerButton, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
