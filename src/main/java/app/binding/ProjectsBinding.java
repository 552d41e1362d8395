package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Projects binding.
 */
public final class ProjectsBinding {
  private final LinearLayout rootView;

  public final TopBarBinding navbar;

  public final FragmentContainerView projectNavHostFragment;

  private ProjectsBinding(LinearLayout rootView, TopBarBinding navbar,
      FragmentContainerView projectNavHostFragment) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.projectNavHostFragment = projectNavHostFragment;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind projects binding.
   *
   * @param rootView the root view
   * @return the projects binding
   */
  public static ProjectsBinding bind(View rootView) {
    int id;
    // Views are checked in a fixed order; only the first missing one is reported.
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The nested binding checks the top bar's own children, so errors there surface before the
      // host fragment is checked.
      TopBarBinding binding_navbar = TopBarBinding.bind(navbar);

      id = R.id.project_nav_host_fragment;
      FragmentContainerView projectNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (projectNavHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ProjectsBinding((LinearLayout) rootView, binding_navbar, projectNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate projects binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the projects binding
   */
  public static ProjectsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the caller's flag so the method always returns the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_projects, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate projects binding.
   *
   * @param inflater the inflater
   * @return the projects binding
   */
  public static ProjectsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
