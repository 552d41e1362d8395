/*
 * Binds a top bar whose root view is itself the AppBarLayout and resolves the MaterialToolbar
 * beneath it.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class TopBarBinding {
  private final AppBarLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialToolbar toolbar;

  private TopBarBinding(AppBarLayout rootView, AppBarLayout toolbar,
      MaterialToolbar topToolBar) {
    this.rootView = rootView;
    this.appBarLayout = toolbar;
    this.toolbar = topToolBar;
  }

  public static TopBarBinding bind(View rootView) {
    // The root is cast directly rather than looked up, so appBarLayout and rootView end up as the
    // same object; a root of another type throws ClassCastException here.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id = R.id.topToolBar;
    // Only one view is required, so a single null check takes the place of a labelled block.
    MaterialToolbar topToolBar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
    if (topToolBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TopBarBinding((AppBarLayout) rootView, appBarLayout, topToolBar);
  }
}
