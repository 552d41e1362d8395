/*
 * Binds a service form inside an existing ScrollView: an upload image button, a TextInputLayout
 * under etService and an AutoCompleteTextView under serviceListSelect. bind finds them in that
 * order and returns a binding only if all three exist; otherwise it throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

public final class ServiceFormBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button uploadImageButton;

  /**
   * The id etService maps to a TextInputLayout, not an edit text; a view of another class there
   * makes the assignment in bind fail.
   */
  @NonNull
  public final TextInputLayout serviceLayout;

  @NonNull
  public final AutoCompleteTextView serviceList;

  private ServiceFormBinding(@NonNull ScrollView rootView, @NonNull Button btnUploadImage,
      @NonNull TextInputLayout etService, @NonNull AutoCompleteTextView serviceListSelect) {
    this.rootView = rootView;
    this.uploadImageButton = btnUploadImage;
    this.serviceLayout = etService;
    this.serviceList = serviceListSelect;
  }

  @NonNull
  public static ServiceFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      id = R.id.serviceListSelect;
      AutoCompleteTextView serviceListSelect = ViewBindings.findChildViewById(rootView, id);
      if (serviceListSelect == null) {
        break missingId;
      }

      // Requires a ScrollView root; the cast throws otherwise.
      return new ServiceFormBinding((ScrollView) rootView, btnUploadImage, etService,
          serviceListSelect);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
