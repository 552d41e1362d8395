/*
 * Binds six views of a login screen from an existing RelativeLayout: a logo, a close icon, a
 * circular progress indicator, a login button, a PinEntryEditText and a text view. bind resolves
 * the children in a fixed order and returns a binding only when each one is present; otherwise it
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.PinEntryEditText;

public final class OtpBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Kept as loadingIndicator, although its id is loading_indicatior.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Holds the PinEntryEditText found under R.id.otp. If the view there is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText otpInput;

  @NonNull
  public final TextView otpText;

  private OtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull ImageView ivClose, @NonNull CircularProgressIndicator loadingIndicatior,
      @NonNull MaterialButton loginButton, @NonNull PinEntryEditText otp, @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.logo = htrLogo;
    this.closeIcon = ivClose;
    this.loadingIndicator = loadingIndicatior;
    this.loginButton = loginButton;
    this.otpInput = otp;
    this.otpText = tvOtp;
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to it, so the message names that view. For
    // example, a layout without login_button reports login_button, and otp and tv_otp are never
    // searched.
    missingId: {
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

      id = R.id.loading_indicatior;
      CircularProgressIndicator loadingIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatior == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.otp;
      PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws otherwise.
      return new OtpBinding((RelativeLayout) rootView, logo, ivClose, loadingIndicatior,
          loginButton, otp, tvOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
