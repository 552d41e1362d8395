/*
 * Binds the single company name text view of a company list row. inflate creates the row, and bind
 * checks that the child exists, throwing with its resource name if it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class CompanyListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  private CompanyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.companyName = tvCompanyName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the row itself. When attachToParent is true, the
    // row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.company_listitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast fails.
      return new CompanyListItemBinding((LinearLayout) rootView, companyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
