/*
 * Wraps one opportunity list item: inflate creates the view tree from its layout, optionally adds
 * it to a parent, and bind resolves six text views into final fields alongside the linear-layout
 * root returned by getRoot. Lookups run in a fixed order and stop at the first absent ID, so a
 * built object always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class OpportunityItemBinding {
  private final LinearLayout rootView;

  public final TextView clientName;

  public final TextView location;

  public final TextView opportunityDate;

  public final TextView projectStatus;

  public final TextView scheduledDate;

  public final TextView serviceName;

  private OpportunityItemBinding(LinearLayout rootView, TextView tvClientName,
      TextView tvLocation, TextView tvOpportunityDate,
      TextView tvProjStatus, TextView tvScheduledDate,
      TextView tvServiceName) {
    this.rootView = rootView;
    this.clientName = tvClientName;
    this.location = tvLocation;
    this.opportunityDate = tvOpportunityDate;
    this.projectStatus = tvProjStatus;
    this.scheduledDate = tvScheduledDate;
    this.serviceName = tvServiceName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OpportunityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that, when attachToParent is true, the addView below
    // places it in the parent exactly once.
    View root = inflater.inflate(R.layout.opportunities_listitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException naming
   * the missing ID when any of the six views is absent.
   */
  public static OpportunityItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvClientName;
      TextView tvClientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOpportunityDate;
      TextView tvOpportunityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityDate == null) {
        break missingId;
      }

      id = R.id.tvProjStatus;
      TextView tvProjStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjStatus == null) {
        break missingId;
      }

      id = R.id.tv_scheduledDate;
      TextView tvScheduledDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new OpportunityItemBinding((LinearLayout) rootView, tvClientName, tvLocation,
          tvOpportunityDate, tvProjStatus, tvScheduledDate, tvServiceName);
    }
    // Reached only through a break: if tvClientName and tvLocation resolve but tvOpportunityDate
    // does not, id still holds R.id.tvOpportunityDate, so the message ends with its resource name
    // in package:id/tvOpportunityDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
