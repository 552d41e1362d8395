/*
 * Binds activity_home, a ConstraintLayout root, to three children: a bottom navigation bar, a
 * fragment container and a top bar. bind checks them in that order, stops at the first one that is
 * absent and throws NullPointerException with its resource name. The top bar's view is wrapped in
 * its own TopBarBinding, so callers reach its children through navbar. inflate only creates the
 * tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrelia.app.telvitra.R;

public final class HomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  /**
   * Holds a nested binding rather than a View; it is built from the child whose id is navbar.
   */
  @NonNull
  public final TopBarBinding navbar;

  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView myNavHostFragment, @NonNull TopBarBinding navbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.myNavHostFragment = myNavHostFragment;
    this.navbar = navbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root that bind expects. The
    // parent still supplies layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // Only the navbar view itself is found here; resolving its own children is left to
      // TopBarBinding.bind.
      TopBarBinding binding_navbar = TopBarBinding.bind(navbar);

      return new HomeBinding((ConstraintLayout) rootView, bottomNavigation, myNavHostFragment,
          binding_navbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
