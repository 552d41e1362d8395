package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

/**
 * Binding where the root LinearLayout doubles as the field named for swipe refresh.
 */
public final class AddressListBinding {
  private final LinearLayout rootView;

  public final LinearLayout addressSwipeRefreshLayout;

  public final RecyclerView recyclerView;

  private AddressListBinding(LinearLayout rootView,
      LinearLayout addressSwiperefreshlayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressSwipeRefreshLayout = addressSwiperefreshlayout;
    this.recyclerView = recyclerView;
  }

  public static AddressListBinding bind(View rootView) {
    // The root is reused for this field; a non-LinearLayout root fails on this cast.
    LinearLayout addressSwipeRefreshLayout = (LinearLayout) rootView;

    int id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and addressSwipeRefreshLayout refer to the same object.
    return new AddressListBinding((LinearLayout) rootView, addressSwipeRefreshLayout, recyclerView);
  }
}
