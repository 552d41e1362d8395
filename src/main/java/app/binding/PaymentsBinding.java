/*
 * Binds the views of the payments screen, whose root is a CoordinatorLayout. bind finds six
 * required children by ID in a fixed sequence and passes them to the private constructor only if
 * all are present. A missing child aborts with a NullPointerException naming its resource, so each
 * public field of a returned instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.MoneyTextView;

public final class PaymentsBinding {
  /**
   * The view given to bind, held after the CoordinatorLayout cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabButton;

  /**
   * The app's own MoneyTextView, found under R.id.mvWalletBalance; the layout must use that class,
   * or the typed lookup fails.
   */
  @NonNull
  public final MoneyTextView walletBalanceView;

  @NonNull
  public final RelativeLayout paymentTransactionLayout;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final LinearLayout proDetailLayout;

  private PaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull ExtendedFloatingActionButton fab,
      @NonNull MoneyTextView mvWalletBalance, @NonNull RelativeLayout paymentTransactionLayout,
      @NonNull RecyclerView paymentsRecyclerview, @NonNull LinearLayout proDetailLayout) {
    this.rootView = rootView;
    this.emptyListMessageLayout = emptyListMessageLayout;
    // The fab parameter is stored as fabButton; its layout ID is R.id.fab.
    this.fabButton = fab;
    this.walletBalanceView = mvWalletBalance;
    this.paymentTransactionLayout = paymentTransactionLayout;
    this.paymentsRecyclerView = paymentsRecyclerview;
    this.proDetailLayout = proDetailLayout;
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      // The lookup's type is inferred from the variable, so a view with this ID of another class
      // throws ClassCastException here rather than taking the missing-view path.
      id = R.id.fab;
      ExtendedFloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.mvWalletBalance;
      MoneyTextView walletBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceView == null) {
        break missingId;
      }

      id = R.id.paymentTransactionLayout;
      RelativeLayout paymentTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionLayout == null) {
        break missingId;
      }

      // The ID is spelled payments_recyclerview, unlike the field paymentsRecyclerView.
      id = R.id.payments_recyclerview;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed.
      return new PaymentsBinding((CoordinatorLayout) rootView, emptyListMessageLayout, fabButton,
          walletBalanceView, paymentTransactionLayout, paymentsRecyclerView, proDetailLayout);
    }
    // Only reached through a break, with id holding the first ID not found; for example, R.id.fab
    // if the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
