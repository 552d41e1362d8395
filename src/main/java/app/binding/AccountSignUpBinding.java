/*
 * Binds an already-inflated sign-up layout by resolving two buttons and a relative-layout frame
 * under its root and keeping them as final fields. bind is the only entry point and the
 * constructor is private, so every instance holds all three views non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class AccountSignUpBinding {
  private final ConstraintLayout rootView;

  public final Button haveAccountButton;

  public final Button signUpButton;

  public final RelativeLayout contentFrame;

  private AccountSignUpBinding(ConstraintLayout rootView,
      Button btnHaveAccountTV, Button btnSignUp,
      RelativeLayout contentFrame) {
    this.rootView = rootView;
    this.haveAccountButton = btnHaveAccountTV;
    this.signUpButton = btnSignUp;
    this.contentFrame = contentFrame;
  }

  public static AccountSignUpBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the ID
    // that failed, so the error names the first missing view; for example, if only
    // btnHaveAccountTV resolves, the message names R.id.btnSignUp.
    missingId: {
      id = R.id.btnHaveAccountTV;
      Button btnHaveAccountTV = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new AccountSignUpBinding((ConstraintLayout) rootView, btnHaveAccountTV, btnSignUp,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
