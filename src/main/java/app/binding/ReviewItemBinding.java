/*
 * Binds one review list row whose root is a RelativeLayout. inflate creates the row from the
 * reviews_listitem layout and hands its root to bind. bind finds the rating bar and four text
 * views by ID and only then builds the binding. A missing view stops bind with a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class ReviewItemBinding {
  /**
   * The row view passed to bind, cast to RelativeLayout; getRoot hands this same object back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView serviceView;

  @NonNull
  public final TextView userNameView;

  /**
   * Private, so instances come only from bind or inflate, with every argument already checked
   * non-null.
   */
  private ReviewItemBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar commentRatingBar,
      @NonNull TextView commentTV, @NonNull TextView dateTV, @NonNull TextView serviceTV,
      @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.ratingBar = commentRatingBar;
    this.commentView = commentTV;
    this.dateView = dateTV;
    this.serviceView = serviceTV;
    this.userNameView = userNameTV;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // R.id.commentRatingBar is stored as ratingBar, and the other fields drop the TV suffix of
      // their IDs.
      id = R.id.commentRatingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.commentTV;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.serviceTV;
      TextView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all five lookups have succeeded.
      return new ReviewItemBinding((RelativeLayout) rootView, ratingBar, commentView, dateView,
          serviceView, userNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
