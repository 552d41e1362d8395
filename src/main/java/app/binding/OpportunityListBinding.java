/*
 * Binds a list screen rooted at a FixedSwipeRefreshLayout. bind looks up three message TextViews
 * and a RecyclerView beneath the root, then reuses the root as projectSwipeRefreshLayout. A null
 * lookup breaks out of the labeled block with id still naming that view, and the code after the
 * block throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout;

/**
 * Binding whose root is the refresh layout itself, holding a list and three message views.
 */
public final class OpportunityListBinding {
  private final FixedSwipeRefreshLayout rootView;

  public final TextView companyMessage;

  public final TextView noOpportunities;

  public final TextView noOpportunitiesAfterTime;

  public final RecyclerView projectRecyclerView;

  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  /**
   * bind passes the same cast root as both rootView and projectSwiperefreshlayout.
   */
  private OpportunityListBinding(FixedSwipeRefreshLayout rootView,
      TextView companyMessage, TextView noOpportunities,
      TextView noOpportunitiesAfterTime, RecyclerView projectRecyclerview,
      FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noOpportunities = noOpportunities;
    this.noOpportunitiesAfterTime = noOpportunitiesAfterTime;
    this.projectRecyclerView = projectRecyclerview;
    this.projectSwipeRefreshLayout = projectSwiperefreshlayout;
  }

  /**
   * The four child views are checked in order; the root needs no lookup.
   */
  public static OpportunityListBinding bind(View rootView) {
    // Set before each lookup so the throw below can name the one that failed.
    int id;
    missingId: {
      // These ids are snake_case, so a failure message names company_message rather than the field
      // name companyMessage.
      id = R.id.company_message;
      // A view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      TextView companyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_opportunities;
      TextView noOpportunities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noOpportunities == null) {
        break missingId;
      }

      id = R.id.no_opportunities_after_time;
      TextView noOpportunitiesAfterTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noOpportunitiesAfterTime == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      // findChildViewById searches only below the root, so the RecyclerView must be a descendant,
      // never the root itself.
      RecyclerView projectRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      FixedSwipeRefreshLayout projectSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      // rootView and projectSwipeRefreshLayout are the same object.
      return new OpportunityListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
          noOpportunities, noOpportunitiesAfterTime, projectRecyclerview,
          projectSwiperefreshlayout);
    }
    // Reached only through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
