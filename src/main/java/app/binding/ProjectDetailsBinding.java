/*
 * Binds fragment_project_details, a ConstraintLayout root, to 33 child views: ten MaterialButtons,
 * ten LinearLayouts, twelve TextViews and one MoneyTextView. inflate creates the tree and hands it
 * to bind. bind resolves every child by id in a fixed order, stops at the first absent one and
 * throws NullPointerException with that id's resource name. A binding is therefore only returned
 * with every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.MoneyTextView;

public final class ProjectDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id checked, so when it is absent the error names it even if later views are
   * missing too.
   */
  @NonNull
  public final LinearLayout actionButtons;

  /**
   * Each of the ten MaterialButton fields from here to btnpaymentRequest is looked up under an id
   * spelled exactly like the field name.
   */
  @NonNull
  public final MaterialButton btnAppointment;

  @NonNull
  public final MaterialButton btnCallCustomer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnQuote;

  @NonNull
  public final MaterialButton btnRequestReview;

  @NonNull
  public final MaterialButton btnUpdateStatus;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialButton btnWhatsapp;

  @NonNull
  public final MaterialButton btnpaymentRequest;

  /**
   * The LinearLayout fields from here to showWorkbellFunctions also use ids equal to their names.
   */
  @NonNull
  public final LinearLayout clientMobileLayout;

  @NonNull
  public final LinearLayout createEstimate;

  @NonNull
  public final LinearLayout createInvoice;

  @NonNull
  public final LinearLayout createWorkOrder;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final LinearLayout layoutReportIssue;

  @NonNull
  public final LinearLayout layoutReportResolution;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final LinearLayout showWorkbellFunctions;

  /**
   * The TextView fields use ids equal to their names, except tvTextStatus.
   */
  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvProjDate;

  @NonNull
  public final TextView tvProjDesc;

  @NonNull
  public final TextView tvProjId;

  @NonNull
  public final TextView tvProjLeadCost;

  @NonNull
  public final TextView tvProjLoc;

  @NonNull
  public final TextView tvProjStatus;

  @NonNull
  public final TextView tvProjTitle;

  @NonNull
  public final TextView tvProjectReported;

  @NonNull
  public final TextView tvReportIssue;

  @NonNull
  public final TextView tvReportResolution;

  /**
   * The field name and the id differ here. bind looks this view up under tv_text_status, so
   * renaming either one does not rename the other.
   */
  @NonNull
  public final TextView tvTextStatus;

  /**
   * Typed as MoneyTextView, not TextView. A view of another class under id tvWrkTotal fails with
   * ClassCastException at its lookup rather than with the missing-view error.
   */
  @NonNull
  public final MoneyTextView tvWrkTotal;

  private ProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull MaterialButton btnAppointment,
      @NonNull MaterialButton btnCallCustomer, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnComplete, @NonNull MaterialButton btnQuote,
      @NonNull MaterialButton btnRequestReview, @NonNull MaterialButton btnUpdateStatus,
      @NonNull MaterialButton btnUpload, @NonNull MaterialButton btnWhatsapp,
      @NonNull MaterialButton btnpaymentRequest, @NonNull LinearLayout clientMobileLayout,
      @NonNull LinearLayout createEstimate, @NonNull LinearLayout createInvoice,
      @NonNull LinearLayout createWorkOrder, @NonNull LinearLayout idLayout,
      @NonNull LinearLayout layoutReportIssue, @NonNull LinearLayout layoutReportResolution,
      @NonNull LinearLayout proDetailLayout, @NonNull LinearLayout showWorkbellFunctions,
      @NonNull TextView tvClientName, @NonNull TextView tvProjDate, @NonNull TextView tvProjDesc,
      @NonNull TextView tvProjId, @NonNull TextView tvProjLeadCost, @NonNull TextView tvProjLoc,
      @NonNull TextView tvProjStatus, @NonNull TextView tvProjTitle,
      @NonNull TextView tvProjectReported, @NonNull TextView tvReportIssue,
      @NonNull TextView tvReportResolution, @NonNull TextView tvTextStatus,
      @NonNull MoneyTextView tvWrkTotal) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnAppointment = btnAppointment;
    this.btnCallCustomer = btnCallCustomer;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnQuote = btnQuote;
    this.btnRequestReview = btnRequestReview;
    this.btnUpdateStatus = btnUpdateStatus;
    this.btnUpload = btnUpload;
    this.btnWhatsapp = btnWhatsapp;
    this.btnpaymentRequest = btnpaymentRequest;
    this.clientMobileLayout = clientMobileLayout;
    this.createEstimate = createEstimate;
    this.createInvoice = createInvoice;
    this.createWorkOrder = createWorkOrder;
    this.idLayout = idLayout;
    this.layoutReportIssue = layoutReportIssue;
    this.layoutReportResolution = layoutReportResolution;
    this.proDetailLayout = proDetailLayout;
    this.showWorkbellFunctions = showWorkbellFunctions;
    this.tvClientName = tvClientName;
    this.tvProjDate = tvProjDate;
    this.tvProjDesc = tvProjDesc;
    this.tvProjId = tvProjId;
    this.tvProjLeadCost = tvProjLeadCost;
    this.tvProjLoc = tvProjLoc;
    this.tvProjStatus = tvProjStatus;
    this.tvProjTitle = tvProjTitle;
    this.tvProjectReported = tvProjectReported;
    this.tvReportIssue = tvReportIssue;
    this.tvReportResolution = tvReportResolution;
    this.tvTextStatus = tvTextStatus;
    this.tvWrkTotal = tvWrkTotal;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind or created by inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate is offered, so callers must pass a parent (which may be null)
   * and say whether to attach.
   */
  @NonNull
  public static ProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent, so bind receives the
    // right view. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found.
    missingId: {
      id = R.id.actionButtons;
      // findChildViewById yields null for an id it cannot find, and that null is what sends
      // control to the break below.
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnAppointment;
      MaterialButton btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btnCallCustomer;
      MaterialButton btnCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnQuote;
      MaterialButton btnQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnQuote == null) {
        break missingId;
      }

      id = R.id.btnRequestReview;
      MaterialButton btnRequestReview = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestReview == null) {
        break missingId;
      }

      id = R.id.btnUpdateStatus;
      MaterialButton btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnpaymentRequest;
      MaterialButton btnpaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnpaymentRequest == null) {
        break missingId;
      }

      id = R.id.clientMobileLayout;
      LinearLayout clientMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileLayout == null) {
        break missingId;
      }

      id = R.id.createEstimate;
      LinearLayout createEstimate = ViewBindings.findChildViewById(rootView, id);
      if (createEstimate == null) {
        break missingId;
      }

      id = R.id.createInvoice;
      LinearLayout createInvoice = ViewBindings.findChildViewById(rootView, id);
      if (createInvoice == null) {
        break missingId;
      }

      id = R.id.createWorkOrder;
      LinearLayout createWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (createWorkOrder == null) {
        break missingId;
      }

      id = R.id.idLayout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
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

      id = R.id.showWorkbellFunctions;
      LinearLayout showWorkbellFunctions = ViewBindings.findChildViewById(rootView, id);
      if (showWorkbellFunctions == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvProjDate;
      TextView tvProjDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDate == null) {
        break missingId;
      }

      id = R.id.tvProjDesc;
      TextView tvProjDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDesc == null) {
        break missingId;
      }

      id = R.id.tvProjId;
      TextView tvProjId = ViewBindings.findChildViewById(rootView, id);
      if (tvProjId == null) {
        break missingId;
      }

      id = R.id.tvProjLeadCost;
      TextView tvProjLeadCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLeadCost == null) {
        break missingId;
      }

      id = R.id.tvProjLoc;
      TextView tvProjLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLoc == null) {
        break missingId;
      }

      id = R.id.tvProjStatus;
      TextView tvProjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjStatus == null) {
        break missingId;
      }

      id = R.id.tvProjTitle;
      TextView tvProjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectReported;
      TextView tvProjectReported = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectReported == null) {
        break missingId;
      }

      id = R.id.tvReportIssue;
      TextView tvReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportIssue == null) {
        break missingId;
      }

      id = R.id.tvReportResolution;
      TextView tvReportResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvReportResolution == null) {
        break missingId;
      }

      id = R.id.tv_text_status;
      TextView tvTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStatus == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 33 views were found.
      id = R.id.tvWrkTotal;
      MoneyTextView tvWrkTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWrkTotal == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ProjectDetailsBinding((ConstraintLayout) rootView, actionButtons, btnAppointment,
          btnCallCustomer, btnCancel, btnComplete, btnQuote, btnRequestReview, btnUpdateStatus,
          btnUpload, btnWhatsapp, btnpaymentRequest, clientMobileLayout, createEstimate,
          createInvoice, createWorkOrder, idLayout, layoutReportIssue, layoutReportResolution,
          proDetailLayout, showWorkbellFunctions, tvClientName, tvProjDate, tvProjDesc, tvProjId,
          tvProjLeadCost, tvProjLoc, tvProjStatus, tvProjTitle, tvProjectReported, tvReportIssue,
          tvReportResolution, tvTextStatus, tvWrkTotal);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any listed view fail at bind
    // time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
