/*
 * Resolves the views of a wallet recharge form inside a NestedScrollView: six buttons, an amount
 * input field, the wallet balance view and a company balance label. bind looks up these ten
 * required children by ID in a set sequence. It builds the binding through the private constructor
 * only when every one is found, so all public fields are non-null. Any absent view ends bind with
 * a NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.telvitra.R;
import com.fenrelia.app.telvitra.presentation.ui.snackbar.MoneyTextView;

public final class WalletRechargeBinding {
  /**
   * The view given to bind, held after the NestedScrollView cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names reword the layout IDs; amount10000Button is bound from R.id.btn10000.
   */
  @NonNull
  public final MaterialButton amount10000Button;

  @NonNull
  public final MaterialButton amount20000Button;

  @NonNull
  public final MaterialButton amount5000Button;

  @NonNull
  public final MaterialButton cardRechargeButton;

  @NonNull
  public final MaterialButton instamojoRechargeButton;

  @NonNull
  public final MaterialButton upiRechargeButton;

  /**
   * Holds only the reference from R.id.etPaymentAmount; nothing here reads or checks its text.
   */
  @NonNull
  public final TextInputEditText paymentAmountInput;

  /**
   * Uses the same R.id.mvWalletBalance ID and MoneyTextView type as the payments binding; each
   * binding searches only its own root.
   */
  @NonNull
  public final MoneyTextView walletBalanceView;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final TextView companyBalanceTextView;

  /**
   * Private, so the only way to get an instance is bind, which has checked that every argument is
   * non-null.
   */
  private WalletRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btn10000, @NonNull MaterialButton btn20000,
      @NonNull MaterialButton btn5000, @NonNull MaterialButton btnCardRecharge,
      @NonNull MaterialButton btnInstamojoRecharge, @NonNull MaterialButton btnUpiRecharge,
      @NonNull TextInputEditText etPaymentAmount, @NonNull MoneyTextView mvWalletBalance,
      @NonNull LinearLayout proDetailLayout, @NonNull TextView tvCompanyBalanceText) {
    this.rootView = rootView;
    this.amount10000Button = btn10000;
    this.amount20000Button = btn20000;
    this.amount5000Button = btn5000;
    this.cardRechargeButton = btnCardRecharge;
    this.instamojoRechargeButton = btnInstamojoRecharge;
    this.upiRechargeButton = btnUpiRecharge;
    this.paymentAmountInput = etPaymentAmount;
    this.walletBalanceView = mvWalletBalance;
    this.proDetailLayout = proDetailLayout;
    this.companyBalanceTextView = tvCompanyBalanceText;
  }

  @NonNull
  public static WalletRechargeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that could not be
      // found.
      id = R.id.btn10000;
      MaterialButton amount10000Button = ViewBindings.findChildViewById(rootView, id);
      if (amount10000Button == null) {
        break missingId;
      }

      id = R.id.btn20000;
      MaterialButton amount20000Button = ViewBindings.findChildViewById(rootView, id);
      if (amount20000Button == null) {
        break missingId;
      }

      id = R.id.btn5000;
      MaterialButton amount5000Button = ViewBindings.findChildViewById(rootView, id);
      if (amount5000Button == null) {
        break missingId;
      }

      id = R.id.btnCardRecharge;
      MaterialButton cardRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (cardRechargeButton == null) {
        break missingId;
      }

      id = R.id.btnInstamojoRecharge;
      MaterialButton instamojoRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (instamojoRechargeButton == null) {
        break missingId;
      }

      id = R.id.btnUpiRecharge;
      MaterialButton upiRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (upiRechargeButton == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      // The lookup's type is inferred from the declared variable, so a view with this ID of an
      // unrelated class throws ClassCastException here instead of taking the missing-view path.
      TextInputEditText paymentAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountInput == null) {
        break missingId;
      }

      id = R.id.mvWalletBalance;
      MoneyTextView walletBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceView == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // Last of ten lookups; passing it means every required view exists under rootView.
      id = R.id.tv_companyBalanceText;
      TextView companyBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyBalanceTextView == null) {
        break missingId;
      }

      // The NestedScrollView cast is done last, so a wrong root type only shows up once all
      // children have been found.
      return new WalletRechargeBinding((NestedScrollView) rootView, amount10000Button,
          amount20000Button, amount5000Button, cardRechargeButton, instamojoRechargeButton,
          upiRechargeButton, paymentAmountInput, walletBalanceView, proDetailLayout,
          companyBalanceTextView);
    }
    // Reached only by a break. getResourceName converts the failing int ID to its full resource
    // name, so a missing label gives a message ending in id/tv_companyBalanceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
