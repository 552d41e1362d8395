/*
 * Wraps one project list item: inflate builds it from its layout and bind resolves six text views
 * for client, date, location, status, title and scheduled date, storing them with the
 * linear-layout root. inflate chains into bind, and a built object exposes its root through
 * getRoot for the caller to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.telvitra.R;

public final class ProjectItemBinding {
  private final LinearLayout rootView;

  public final TextView clientName;

  public final TextView projectDate;

  public final TextView projectLocation;

  public final TextView projectStatus;

  public final TextView projectTitle;

  public final TextView scheduledDate;

  private ProjectItemBinding(LinearLayout rootView, TextView tvClientName,
      TextView tvProjDate, TextView tvProjLoc, TextView tvProjStatus,
      TextView tvProjTitle, TextView tvScheduledDate) {
    this.rootView = rootView;
    this.clientName = tvClientName;
    this.projectDate = tvProjDate;
    this.projectLocation = tvProjLoc;
    this.projectStatus = tvProjStatus;
    this.projectTitle = tvProjTitle;
    this.scheduledDate = tvScheduledDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProjectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before the lookup, so a missing view breaks out with that exact ID; the cast
   * of rootView to LinearLayout throws ClassCastException when the layout root is another type.
   */
  public static ProjectItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvClientName;
      TextView tvClientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // IDs such as tvClientName, tvProjStatus and tv_scheduledDate also appear in the opportunity
      // item binding; each binding searches only under its own root, so the shared names do not
      // mix views of the two items.
      id = R.id.tvProjDate;
      TextView tvProjDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjDate == null) {
        break missingId;
      }

      id = R.id.tvProjLoc;
      TextView tvProjLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjLoc == null) {
        break missingId;
      }

      id = R.id.tvProjStatus;
      TextView tvProjStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjStatus == null) {
        break missingId;
      }

      id = R.id.tvProjTitle;
      TextView tvProjTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProjTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduledDate;
      TextView tvScheduledDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      return new ProjectItemBinding((LinearLayout) rootView, tvClientName, tvProjDate, tvProjLoc,
          tvProjStatus, tvProjTitle, tvScheduledDate);
    }
    // Example: if every view up to tvProjLoc resolves but tvProjStatus is missing, the message
    // ends with the resource name for tvProjStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
