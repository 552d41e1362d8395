/*
 * Holds typed references to the views of a registration layout with a phone-number input, close
 * icon, logo, text link and button, all looked up once from an already inflated root. The static
 * bind method searches the root for six child ids in a fixed order. It stops at the first one that
 * is absent and throws with that id's resource name. Only when all six are found does it wrap
 * them, with the root cast to RelativeLayout, in a new instance whose final fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Phone register binding.
 */
public final class PhoneRegisterBinding {
  /**
   * Root passed to bind, stored only after the cast in bind succeeds.
   */
  private final RelativeLayout rootView;

  public final TextView newUserText;

  public final ImageView htrLogo;

  public final ImageView closeIcon;

  public final TextInputLayout phoneNumberLayout;

  public final MaterialButton registerButton;

  public final TextInputEditText phoneNumberInput;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. The
   * parameter names follow the layout ids while the fields use other names, e.g. ivClose is stored
   * as closeIcon and tvPhoneNumber as phoneNumberInput.
   */
  private PhoneRegisterBinding(RelativeLayout rootView, TextView btnNewUserTV,
      ImageView htrLogo, ImageView ivClose,
      TextInputLayout phoneNumber, MaterialButton registerButton,
      TextInputEditText tvPhoneNumber) {
    this.rootView = rootView;
    this.newUserText = btnNewUserTV;
    this.htrLogo = htrLogo;
    this.closeIcon = ivClose;
    this.phoneNumberLayout = phoneNumber;
    this.registerButton = registerButton;
    this.phoneNumberInput = tvPhoneNumber;
  }

  /**
   * Bind phone register binding.
   *
   * @param rootView the root view
   * @return the phone register binding
   */
  public static PhoneRegisterBinding bind(View rootView) {
    // Set before each lookup, so when a break leaves the labeled block it holds the id of the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Success can never fall
    // through to that path, because the block ends in a return.
    missingId: {
      id = R.id.btnNewUserTV;
      TextView newUserText = ViewBindings.findChildViewById(rootView, id);
      if (newUserText == null) {
        break missingId;
      }

      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      // All six children have already been checked by this point.
      return new PhoneRegisterBinding((RelativeLayout) rootView, newUserText, htrLogo, closeIcon,
          phoneNumberLayout, registerButton, phoneNumberInput);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, e.g. a missing close icon is reported by its iv_close entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
