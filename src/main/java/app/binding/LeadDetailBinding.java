/*
 * Holds typed references to the views of a lead detail screen whose root is a ConstraintLayout,
 * resolving them once from an already inflated view tree. The static bind method looks up each
 * child ID in a fixed sequence. It calls the private constructor only when every lookup succeeds,
 * so every public field of a returned instance is non-null. If any view is absent, bind stops at
 * that view and throws a NullPointerException naming its resource, so a partly filled binding is
 * never produced.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.telvitra.R;

public final class LeadDetailBinding {
  /**
   * The view passed to bind, stored after the ConstraintLayout cast; all other fields were found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final LinearLayout clientMobileLayout;

  @NonNull
  public final LinearLayout layoutEligibility;

  @NonNull
  public final LinearLayout layoutReportIssue;

  @NonNull
  public final LinearLayout layoutReportResolution;

  @NonNull
  public final LinearLayout proDetailLayout;

  /**
   * Field names drop the tv prefix of their view IDs, for example cityView comes from R.id.tvCity
   * and requestedOnView from R.id.tv_oppr_Requested_on, so searching the layout for a field name
   * will not find it.
   */
  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView eligibleCompanyView;

  @NonNull
  public final TextView fullNameView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView requestedOnView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView leadCostView;

  @NonNull
  public final TextView projectReportedView;

  @NonNull
  public final TextView reportIssueView;

  @NonNull
  public final TextView reportResolutionView;

  @NonNull
  public final TextView serviceNameView;

  /**
   * Private so that only bind can create an instance, after each argument has been checked
   * non-null. It stores the views and does no lookups; parameters keep the layout ID spelling and
   * are mapped to renamed fields, such as tvOpprStatus to statusView.
   */
  private LeadDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionButtons,
      @NonNull MaterialButton btnInterested, @NonNull LinearLayout clientMobileLayout,
      @NonNull LinearLayout layoutEligibility, @NonNull LinearLayout layoutReportIssue,
      @NonNull LinearLayout layoutReportResolution, @NonNull LinearLayout proDetailLayout,
      @NonNull TextView tvCity, @NonNull TextView tvEligibleCompany,
      @NonNull TextView tvFullName, @NonNull TextView tvLocation,
      @NonNull TextView tvOpprRequestedOn, @NonNull TextView tvOpprStatus,
      @NonNull TextView tvProjLeadCost, @NonNull TextView tvProjectReported,
      @NonNull TextView tvReportIssue, @NonNull TextView tvReportResolution,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnInterested = btnInterested;
    this.clientMobileLayout = clientMobileLayout;
    this.layoutEligibility = layoutEligibility;
    this.layoutReportIssue = layoutReportIssue;
    this.layoutReportResolution = layoutReportResolution;
    this.proDetailLayout = proDetailLayout;
    this.cityView = tvCity;
    this.eligibleCompanyView = tvEligibleCompany;
    this.fullNameView = tvFullName;
    this.locationView = tvLocation;
    this.requestedOnView = tvOpprRequestedOn;
    this.statusView = tvOpprStatus;
    this.leadCostView = tvProjLeadCost;
    this.projectReportedView = tvProjectReported;
    this.reportIssueView = tvReportIssue;
    this.reportResolutionView = tvReportResolution;
    this.serviceNameView = tvServiceName;
  }

  /**
   * Must be given the root of the inflated lead detail layout, because lookups search only below
   * rootView and rootView itself must be a ConstraintLayout. Returns a fully populated binding or
   * throws; it never returns null.
   */
  @NonNull
  public static LeadDetailBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block, with id still holding the ID being searched for.
    missingId: {
      // id is assigned before each lookup rather than after, so on a break it names the view that
      // failed, not the last one found.
      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnInterested;
      MaterialButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.clientMobileLayout;
      LinearLayout clientMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileLayout == null) {
        break missingId;
      }

      // This ID is spelled with an underscore, so the R.id name must match the layout XML exactly
      // or this lookup takes the error path.
      id = R.id.layout_eligibility;
      LinearLayout layoutEligibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibility == null) {
        break missingId;
      }

      id = R.id.layoutReportIssue;
      LinearLayout layoutReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportIssue == null) {
        break missingId;
      }

      id = R.id.layoutReportResolution;
      LinearLayout layoutReportResolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportResolution == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.tv_eligibleCompany;
      TextView eligibleCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleCompanyView == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView fullNameView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.tv_oppr_Requested_on;
      TextView requestedOnView = ViewBindings.findChildViewById(rootView, id);
      if (requestedOnView == null) {
        break missingId;
      }

      id = R.id.tvOpprStatus;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvProjLeadCost;
      TextView leadCostView = ViewBindings.findChildViewById(rootView, id);
      if (leadCostView == null) {
        break missingId;
      }

      id = R.id.tvProjectReported;
      TextView projectReportedView = ViewBindings.findChildViewById(rootView, id);
      if (projectReportedView == null) {
        break missingId;
      }

      id = R.id.tvReportIssue;
      TextView reportIssueView = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueView == null) {
        break missingId;
      }

      id = R.id.tvReportResolution;
      TextView reportResolutionView = ViewBindings.findChildViewById(rootView, id);
      if (reportResolutionView == null) {
        break missingId;
      }

      // Last of eighteen lookups; reaching the return below means every required view was found.
      id = R.id.tvServiceName;
      TextView serviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameView == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of the wrong type with all
      // children present fails here with a ClassCastException instead of the missing-view message.
      return new LeadDetailBinding((ConstraintLayout) rootView, actionButtons, btnInterested,
          clientMobileLayout, layoutEligibility, layoutReportIssue, layoutReportResolution,
          proDetailLayout, cityView, eligibleCompanyView, fullNameView, locationView,
          requestedOnView, statusView, leadCostView, projectReportedView, reportIssueView,
          reportResolutionView, serviceNameView);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name; if tvCity were absent, the message would end in id/tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails loudly at bind time, instead of leaving
    // callers with null fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
