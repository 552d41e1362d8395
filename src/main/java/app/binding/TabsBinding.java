/*
 * Binds a linear-layout root holding a TabLayout and a ViewPager2, resolving both by ID so callers
 * get them as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class TabsBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  private TabsBinding(LinearLayout rootView, TabLayout tabs,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * The tabs lookup runs first, so if both views are absent the exception names tabs; rootView
   * must be a LinearLayout or the cast throws ClassCastException.
   */
  public static TabsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabsBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
