/*
 * Binds a LinearLayout root to its single MaterialButton child, btnWorkbell.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.telvitra.R;

public final class WorkbellButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbell;

  private WorkbellButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWorkbell) {
    this.rootView = rootView;
    this.btnWorkbell = btnWorkbell;
  }

  /**
   * Returns a binding only if btnWorkbell is found under the root. Otherwise the labeled block is
   * left with id still set, and the method throws NullPointerException carrying that ID's resource
   * name. A root that is not a LinearLayout throws ClassCastException at construction.
   */
  @NonNull
  public static WorkbellButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWorkbell;
      MaterialButton btnWorkbell = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbell == null) {
        break missingId;
      }

      return new WorkbellButtonBinding((LinearLayout) rootView, btnWorkbell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
