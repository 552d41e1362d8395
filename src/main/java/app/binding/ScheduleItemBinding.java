/*
 * Binds schedules_listitem, a LinearLayout row of six TextViews, to typed fields. inflate builds
 * the row and hands it to bind. bind finds each TextView by id, stops at the first absent one and
 * throws NullPointerException with its resource name; otherwise every field is filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class ScheduleItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four of these fields use ids equal to their names. tvQuotationAmount and tvScheduledDate come
   * from tv_quotationAmount and tv_scheduledDate.
   */
  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvProjLoc;

  @NonNull
  public final TextView tvProjStatus;

  @NonNull
  public final TextView tvProjTitle;

  @NonNull
  public final TextView tvQuotationAmount;

  @NonNull
  public final TextView tvScheduledDate;

  private ScheduleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClientName,
      @NonNull TextView tvProjLoc, @NonNull TextView tvProjStatus, @NonNull TextView tvProjTitle,
      @NonNull TextView tvQuotationAmount, @NonNull TextView tvScheduledDate) {
    this.rootView = rootView;
    this.tvClientName = tvClientName;
    this.tvProjLoc = tvProjLoc;
    this.tvProjStatus = tvProjStatus;
    this.tvProjTitle = tvProjTitle;
    this.tvQuotationAmount = tvQuotationAmount;
    this.tvScheduledDate = tvScheduledDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This three-argument form is the only inflate offered; parent may be null when attachToParent
   * is false.
   */
  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated row, which bind needs, while a
    // non-null parent still gives the row layout params matching that parent.
    View root = inflater.inflate(R.layout.schedules_listitem, parent, false);
    // With attachToParent true the row is added to the parent at once; a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so the error after a break names the absent view. When several
    // are absent, the first one in this order is reported.
    missingId: {
      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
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

      id = R.id.tv_quotationAmount;
      TextView tvQuotationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationAmount == null) {
        break missingId;
      }

      id = R.id.tv_scheduledDate;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      return new ScheduleItemBinding((LinearLayout) rootView, tvClientName, tvProjLoc,
          tvProjStatus, tvProjTitle, tvQuotationAmount, tvScheduledDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
