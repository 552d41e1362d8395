/*
 * Binds the logo image and the logout text inside an existing RelativeLayout. bind checks
 * htr_logo, then tv_logout, and throws naming whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class LogoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoutText;

  /**
   * The field names logo and logoutText replace the ids htr_logo and tv_logout.
   */
  private LogoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.logo = htrLogo;
    this.logoutText = tvLogout;
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    int id;
    // If htr_logo is missing, tv_logout is not looked up, and id still holds htr_logo for the
    // message.
    missingId: {
      id = R.id.htr_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new LogoutBinding((RelativeLayout) rootView, logo, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
