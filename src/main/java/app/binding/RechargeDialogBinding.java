/*
 * Binds a recharge dialog: two top-up buttons with ids btnTopUpCard and btnTopUpUpi, a close icon
 * and a description text. inflate creates the content from the dialog layout and hands it to bind.
 * bind returns a binding only after all four children are found, and otherwise throws with the
 * missing id's resource name; getRoot gives back the ScrollView root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

public final class RechargeDialogBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button topUpCardButton;

  @NonNull
  public final Button topUpUpiButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView topUpDescText;

  private RechargeDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnTopUpCard,
      @NonNull Button btnTopUpUpi, @NonNull ImageView ivClose, @NonNull TextView tvTopupDesc) {
    this.rootView = rootView;
    this.topUpCardButton = btnTopUpCard;
    this.topUpUpiButton = btnTopUpUpi;
    this.closeIcon = ivClose;
    this.topUpDescText = tvTopupDesc;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach as false returns the root itself; the manual attaching below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any null, the code breaks here with id naming that view. For example, a missing iv_close
    // is reported and tv_topup_desc is not searched.
    missingId: {
      id = R.id.btnTopUpCard;
      Button btnTopUpCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpCard == null) {
        break missingId;
      }

      id = R.id.btnTopUpUpi;
      Button btnTopUpUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpUpi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_topup_desc;
      TextView tvTopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupDesc == null) {
        break missingId;
      }

      // Casts the root to ScrollView; any other root type throws.
      return new RechargeDialogBinding((ScrollView) rootView, btnTopUpCard, btnTopUpUpi, ivClose,
          tvTopupDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
