/*
 * Binds a list layout whose root is a FixedSwipeRefreshLayout holding two text views and a
 * RecyclerView. bind looks up the three children in order and throws on the first missing id.
 * Otherwise it stores the root twice: once as the private root and once as the public
 * schedulesSwipeRefreshLayout field, so callers reach the refresh layout directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The type Schedules list binding.
 */
public final class SchedulesListBinding {
  private final FixedSwipeRefreshLayout rootView;

  public final TextView companyMessage;

  public final TextView noSchedules;

  public final RecyclerView schedulesRecyclerview;

  public final FixedSwipeRefreshLayout schedulesSwipeRefreshLayout;

  private SchedulesListBinding(FixedSwipeRefreshLayout rootView,
      TextView companyMessage, TextView noSchedules,
      RecyclerView schedulesRecyclerview,
      FixedSwipeRefreshLayout schedulesSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noSchedules = noSchedules;
    this.schedulesRecyclerview = schedulesRecyclerview;
    this.schedulesSwipeRefreshLayout = schedulesSwiperefreshlayout;
  }

  /**
   * Bind schedules list binding.
   *
   * @param rootView the root view
   * @return the schedules list binding
   */
  public static SchedulesListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.company_message;
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_schedules;
      TextView noSchedules = ViewBindings.findChildViewById(rootView, id);
      if (noSchedules == null) {
        break missingId;
      }

      id = R.id.schedules_recyclerview;
      RecyclerView schedulesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecyclerview == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child. findChildViewById searches only
      // beneath the root, so the root is taken by casting instead, with no id lookup or null
      // check. A root of any other type fails here with ClassCastException.
      FixedSwipeRefreshLayout schedulesSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      return new SchedulesListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
          noSchedules, schedulesRecyclerview, schedulesSwipeRefreshLayout);
    }
    // Reached only from a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
