/*
 * Binds a LinearLayout root to its single RecyclerView child and checks that the child exists
 * before building the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class CompanyListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCompany;

  private CompanyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCompany) {
    this.rootView = rootView;
    this.rvCompany = rvCompany;
  }

  /**
   * Returns a binding only when rv_company is found under the root; otherwise it throws
   * NullPointerException carrying that ID's resource name. A root that is not a LinearLayout fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static CompanyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      return new CompanyListBinding((LinearLayout) rootView, rvCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
