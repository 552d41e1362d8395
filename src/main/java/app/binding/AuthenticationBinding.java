/*
 * Binds the activity_authentication layout, a LinearLayout root with one FragmentContainerView
 * child, to typed fields. inflate builds the view tree and passes it to bind. bind looks the child
 * up by id and throws as soon as it is absent, so any binding it returns holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class AuthenticationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView serviceQuestionsNavHostGraph;

  private AuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView serviceQuestionsNavHostGraph) {
    this.rootView = rootView;
    this.serviceQuestionsNavHostGraph = serviceQuestionsNavHostGraph;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself, which bind needs, while a non-null
    // parent still gives it matching layout params. Attaching is done by hand below, so
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.service_questions_nav_host_graph;
      FragmentContainerView serviceQuestionsNavHostGraph = ViewBindings.findChildViewById(rootView, id);
      if (serviceQuestionsNavHostGraph == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout, even
      // though the child lookup succeeded.
      return new AuthenticationBinding((LinearLayout) rootView, serviceQuestionsNavHostGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
