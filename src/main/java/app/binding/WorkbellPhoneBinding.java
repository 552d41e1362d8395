/*
 * Binds a RelativeLayout-rooted phone-number form: a submit MaterialButton, a close icon, an error
 * TextView, and a TextInputEditText with its TextInputLayout. bind resolves each of the five
 * children by ID under the root. It then returns a fully populated binding or throws, naming the
 * first view it could not find.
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

public final class WorkbellPhoneBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbellSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvItemError;

  /**
   * The edit text and the layout at workbellPhoneNumber are separate fields found by separate IDs.
   * Neither is derived from the other, so both IDs must exist in the layout.
   */
  @NonNull
  public final TextInputEditText tvWorkbellPhoneNumber;

  @NonNull
  public final TextInputLayout workbellPhoneNumber;

  private WorkbellPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWorkbellSubmit, @NonNull ImageView ivClose,
      @NonNull TextView tvItemError, @NonNull TextInputEditText tvWorkbellPhoneNumber,
      @NonNull TextInputLayout workbellPhoneNumber) {
    this.rootView = rootView;
    this.btnWorkbellSubmit = btnWorkbellSubmit;
    this.ivClose = ivClose;
    this.tvItemError = tvItemError;
    this.tvWorkbellPhoneNumber = tvWorkbellPhoneNumber;
    this.workbellPhoneNumber = workbellPhoneNumber;
  }

  /**
   * Each lookup sets id before searching, so breaking out of missingId on a null leaves the
   * failing ID for the message. For example, a layout with the TextInputLayout but no
   * tvWorkbellPhoneNumber fails on the fourth lookup and reports that ID.
   */
  @NonNull
  public static WorkbellPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWorkbellSubmit;
      MaterialButton btnWorkbellSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellPhoneNumber;
      TextInputEditText tvWorkbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.workbellPhoneNumber;
      TextInputLayout workbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (workbellPhoneNumber == null) {
        break missingId;
      }

      return new WorkbellPhoneBinding((RelativeLayout) rootView, btnWorkbellSubmit, ivClose,
          tvItemError, tvWorkbellPhoneNumber, workbellPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
