/*
 * Binds a RelativeLayout-rooted code-entry screen with a MaterialButton, a close icon, a circular
 * progress indicator, two TextViews and a PinEntryEditText. bind resolves all six children under
 * the given root, then either returns a binding with every public field non-null or throws, naming
 * the first missing view. HtrLoginBinding also uses the IDs iv_close and loading_indicatior. Each
 * binding searches only under the root passed to it, so the shared IDs resolve within that layout.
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

public final class WorkbellOtpBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbellLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator loadingIndicatior;

  @NonNull
  public final TextView tvItemError;

  @NonNull
  public final TextView tvWorkbellOtp;

  @NonNull
  public final PinEntryEditText workbellOtp;

  private WorkbellOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWorkbellLogin, @NonNull ImageView ivClose,
      @NonNull CircularProgressIndicator loadingIndicatior, @NonNull TextView tvItemError,
      @NonNull TextView tvWorkbellOtp, @NonNull PinEntryEditText workbellOtp) {
    this.rootView = rootView;
    this.btnWorkbellLogin = btnWorkbellLogin;
    this.ivClose = ivClose;
    this.loadingIndicatior = loadingIndicatior;
    this.tvItemError = tvItemError;
    this.tvWorkbellOtp = tvWorkbellOtp;
    this.workbellOtp = workbellOtp;
  }

  /**
   * Lookup order is btnWorkbellLogin, iv_close, loading_indicatior, tvItemError, tvWorkbellOtp,
   * workbellOtp. The first null breaks out with id set to that view's ID; for example, a layout
   * lacking only tvItemError fails on the fourth lookup and reports tvItemError.
   */
  @NonNull
  public static WorkbellOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWorkbellLogin;
      MaterialButton btnWorkbellLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellLogin == null) {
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

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellOtp;
      TextView tvWorkbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellOtp == null) {
        break missingId;
      }

      id = R.id.workbellOtp;
      PinEntryEditText workbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (workbellOtp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new WorkbellOtpBinding((RelativeLayout) rootView, btnWorkbellLogin, ivClose,
          loadingIndicatior, tvItemError, tvWorkbellOtp, workbellOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
