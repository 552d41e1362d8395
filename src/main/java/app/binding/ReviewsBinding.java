/*
 * Binds an existing view tree with a RelativeLayout root to a TextView and a RecyclerView, looked
 * up by id in that order. The first one that is absent makes bind throw NullPointerException with
 * its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class ReviewsBinding {
  /**
   * Kept private with no getter, so callers reach the root only through the view they passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final RecyclerView reviewsRecyclerview;

  private ReviewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView noReviews,
      @NonNull RecyclerView reviewsRecyclerview) {
    this.rootView = rootView;
    this.noReviews = noReviews;
    this.reviewsRecyclerview = reviewsRecyclerview;
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.reviews_recyclerview;
      RecyclerView reviewsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ReviewsBinding((RelativeLayout) rootView, noReviews, reviewsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
