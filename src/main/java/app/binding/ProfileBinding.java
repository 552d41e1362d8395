package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Profile binding.
 */
public final class ProfileBinding {
  private final LinearLayout rootView;

  public final TopBarBinding navbar;

  public final FragmentContainerView profileNavHostFragment;

  private ProfileBinding(LinearLayout rootView, TopBarBinding navbar,
      FragmentContainerView profileNavHostFragment) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.profileNavHostFragment = profileNavHostFragment;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind profile binding.
   *
   * @param rootView the root view
   * @return the profile binding
   */
  public static ProfileBinding bind(View rootView) {
    int id;
    // Each step sets id before the lookup so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // Binding the top bar here means a top bar missing its own children fails inside that call,
      // not in this one.
      TopBarBinding binding_navbar = TopBarBinding.bind(navbar);

      id = R.id.profile_nav_host_fragment;
      FragmentContainerView profileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileNavHostFragment == null) {
        break missingId;
      }

      return new ProfileBinding((LinearLayout) rootView, binding_navbar, profileNavHostFragment);
    }
    // Only reached through a break; the resource name makes the exception identify the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate profile binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the profile binding
   */
  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout parameters; attachment happens below so the root can still
    // be bound and returned.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate profile binding.
   *
   * @param inflater the inflater
   * @return the profile binding
   */
  public static ProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
