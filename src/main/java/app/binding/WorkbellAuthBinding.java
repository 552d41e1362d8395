package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Authentication binding.
 */
public final class WorkbellAuthBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it is given to this type.
   */
  private final LinearLayout rootView;

  /**
   * This child is required. bind never builds an instance without it, so it is never null here.
   */
  public final FragmentContainerView workbellAuthNavHostGraph;

  private WorkbellAuthBinding(LinearLayout rootView,
      FragmentContainerView workbellAuthNavHostGraph) {
    this.rootView = rootView;
    this.workbellAuthNavHostGraph = workbellAuthNavHostGraph;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind authentication binding.
   *
   * @param rootView the root view
   * @return the authentication binding
   */
  public static WorkbellAuthBinding bind(View rootView) {
    // With one required view, the missing check throws directly instead of breaking to a shared
    // error path.
    int id = R.id.workbell_auth_nav_host_graph;
    FragmentContainerView workbellAuthNavHostGraph = ViewBindings.findChildViewById(rootView, id);
    if (workbellAuthNavHostGraph == null) {
      // The resource name is looked up only on failure, so successful binds do not pay for it.
      String missingId = rootView.getResources().getResourceName(id);
      // The message names the missing resource so a layout mismatch can be traced.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new WorkbellAuthBinding((LinearLayout) rootView, workbellAuthNavHostGraph);
  }

  /**
   * Inflate authentication binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the authentication binding
   */
  public static WorkbellAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so the returned root is this layout; attachment follows only if
    // asked.
    View root = inflater.inflate(R.layout.activity_workbell_authentication, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Inflate authentication binding.
   *
   * @param inflater the inflater
   * @return the authentication binding
   */
  public static WorkbellAuthBinding inflate(LayoutInflater inflater) {
    // Null parent with no attachment: the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }
}
