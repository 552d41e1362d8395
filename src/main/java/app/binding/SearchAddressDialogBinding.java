/*
 * Binds an address search dialog: a card, an address input, a top navigation container and a
 * RecyclerView from rv_hereAddress. inflate builds the dialog layout and passes it to bind, which
 * resolves all four children or throws naming the first missing id. getRoot returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrelia.app.telvitra.R;

public final class SearchAddressDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView searchCard;

  /**
   * Only the view is bound here. Its adapter and layout manager must be set by the caller before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final EditText addressInput;

  private SearchAddressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSearch, @NonNull RecyclerView rvHereAddress,
      @NonNull LinearLayout topNav, @NonNull EditText tvAddress) {
    this.rootView = rootView;
    this.searchCard = cvSearch;
    this.addressList = rvHereAddress;
    this.topNav = topNav;
    this.addressInput = tvAddress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout params are dropped and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach as false keeps the returned view as the layout root. A true attachToParent then calls
    // addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared error path knows which one failed; the
    // first miss ends the search.
    missingId: {
      id = R.id.cv_search;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.rv_hereAddress;
      RecyclerView rvHereAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvHereAddress == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The LinearLayout cast throws if the root has another type.
      return new SearchAddressDialogBinding((LinearLayout) rootView, cvSearch, rvHereAddress,
          topNav, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
