/*
 * Wraps the address-selection item layout: inflate builds the view tree and hands its root to
 * bind, which resolves the single selectAddress text view and keeps it with the linear-layout root
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class CreateAddressItemBinding {
  private final LinearLayout rootView;

  public final TextView selectAddress;

  private CreateAddressItemBinding(LinearLayout rootView,
      TextView selectAddress) {
    this.rootView = rootView;
    this.selectAddress = selectAddress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateAddressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params from the parent
    // without adding it; the add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateAddressItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.selectAddress;
      TextView selectAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      return new CreateAddressItemBinding((LinearLayout) rootView, selectAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
