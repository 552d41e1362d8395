/*
 * Binds an existing view tree with a FixedSwipeRefreshLayout root to two TextViews and a
 * RecyclerView. bind looks up the three children in that order and throws NullPointerException
 * naming the first absent id; otherwise it returns a binding. Only bind is offered, so the tree
 * must already exist and the caller keeps its root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class ProjectListBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView companyMessage;

  @NonNull
  public final TextView noProjects;

  @NonNull
  public final RecyclerView projectRecyclerview;

  /**
   * Same object as rootView. It is exposed publicly because rootView is private and no getRoot is
   * offered.
   */
  @NonNull
  public final FixedSwipeRefreshLayout projectSwiperefreshlayout;

  private ProjectListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView companyMessage, @NonNull TextView noProjects,
      @NonNull RecyclerView projectRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noProjects = noProjects;
    this.projectRecyclerview = projectRecyclerview;
    this.projectSwiperefreshlayout = projectSwiperefreshlayout;
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.company_message;
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_projects;
      TextView noProjects = ViewBindings.findChildViewById(rootView, id);
      if (noProjects == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      RecyclerView projectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no id check. A root of another class
      // throws ClassCastException here instead of the missing-view error.
      FixedSwipeRefreshLayout projectSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      return new ProjectListBinding((FixedSwipeRefreshLayout) rootView, companyMessage, noProjects,
          projectRecyclerview, projectSwiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
