/*
 * Binds a RelativeLayout-rooted sign-in screen made of a logo, a close icon, a circular progress
 * indicator, a MaterialButton, a PinEntryEditText and a TextView. bind resolves all six children
 * by ID under the root. It either returns a binding whose public fields are all non-null or
 * throws, naming the first absent view; there is no partial result.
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

public final class HtrLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator loadingIndicatior;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final PinEntryEditText otp;

  @NonNull
  public final TextView tvOtp;

  private HtrLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull ImageView ivClose, @NonNull CircularProgressIndicator loadingIndicatior,
      @NonNull MaterialButton loginButton, @NonNull PinEntryEditText otp,
      @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.loadingIndicatior = loadingIndicatior;
    this.loginButton = loginButton;
    this.otp = otp;
    this.tvOtp = tvOtp;
  }

  /**
   * Lookups run in field order, htr_logo first and tv_otp last. Each one stores its ID in id
   * before searching, so the break after a null leaves the failing ID ready for the message.
   */
  @NonNull
  public static HtrLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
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

      // The RelativeLayout cast comes last, so missing children are reported before a wrong root
      // type, which would throw ClassCastException here.
      return new HtrLoginBinding((RelativeLayout) rootView, htrLogo, ivClose, loadingIndicatior,
          loginButton, otp, tvOtp);
    }
    // The stored ID is resolved to its resource name only on the failure path, so that lookup runs
    // just when throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
