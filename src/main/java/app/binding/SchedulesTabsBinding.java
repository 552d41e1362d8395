/*
 * Binds a LinearLayout root containing a ViewPager2 and a TabLayout. It looks up the pager first
 * and the tabs second, throwing with the resource name of whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Schedules tabs binding.
 */
public final class SchedulesTabsBinding {
  private final LinearLayout rootView;

  public final ViewPager2 schedulesViewPager;

  public final TabLayout tabsSchedules;

  private SchedulesTabsBinding(LinearLayout rootView,
      ViewPager2 schedulesViewPager, TabLayout tabsSchedules) {
    this.rootView = rootView;
    this.schedulesViewPager = schedulesViewPager;
    this.tabsSchedules = tabsSchedules;
  }

  /**
   * Bind schedules tabs binding.
   *
   * @param rootView the root view
   * @return the schedules tabs binding
   */
  public static SchedulesTabsBinding bind(View rootView) {
    // Updated before each lookup, so the error path reports the last id tried.
    int id;
    missingId: {
      id = R.id.schedules_viewPager;
      ViewPager2 schedulesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (schedulesViewPager == null) {
        break missingId;
      }

      id = R.id.tabs_schedules;
      TabLayout tabsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (tabsSchedules == null) {
        break missingId;
      }

      // Both children are non-null here. The cast to LinearLayout fails with ClassCastException on
      // any other root type.
      return new SchedulesTabsBinding((LinearLayout) rootView, schedulesViewPager, tabsSchedules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
