/*
 * Binds activity_opportunity, a LinearLayout root whose only bound child is the top bar, and
 * exposes that bar as a nested TopBarBinding. bind throws NullPointerException naming the navbar
 * id when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class OpportunityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarBinding navbar;

  private OpportunityBinding(@NonNull LinearLayout rootView, @NonNull TopBarBinding navbar) {
    this.rootView = rootView;
    this.navbar = navbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only shapes layout params and the inflated root is
    // returned. Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      TopBarBinding binding_navbar = TopBarBinding.bind(navbar);

      // The cast throws ClassCastException when the given root is not a LinearLayout, after the
      // navbar lookup has already succeeded.
      return new OpportunityBinding((LinearLayout) rootView, binding_navbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
