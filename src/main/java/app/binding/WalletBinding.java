/*
 * Binds a FixedSwipeRefreshLayout root that wraps a RecyclerView, exposing the list and the
 * refresh layout as typed fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class WalletBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView walletRecyclerview;

  @NonNull
  public final FixedSwipeRefreshLayout walletRefreshLayout;

  private WalletBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull RecyclerView walletRecyclerview,
      @NonNull FixedSwipeRefreshLayout walletRefreshLayout) {
    this.rootView = rootView;
    this.walletRecyclerview = walletRecyclerview;
    this.walletRefreshLayout = walletRefreshLayout;
  }

  /**
   * Only wallet_recyclerview is looked up by ID; if it is absent, the method throws
   * NullPointerException naming it.
   */
  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_recyclerview;
      RecyclerView walletRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerview == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      FixedSwipeRefreshLayout walletRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      // walletRefreshLayout and the private rootView are the same object. It is cast from the root
      // because findChildViewById searches below the root rather than the root itself. A root of
      // another type fails with ClassCastException before construction.
      return new WalletBinding((FixedSwipeRefreshLayout) rootView, walletRecyclerview,
          walletRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
