package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.fenrelia.app.telvitra.R;

import androidx.viewbinding.ViewBindings;

/**
 * The type Payment binding.
 */
public final class PaymentBinding {
  private final LinearLayout rootView;

  public final TopBarBinding navbar;

  public final FragmentContainerView paymentNavHostFragment;

  private PaymentBinding(LinearLayout rootView, TopBarBinding navbar,
      FragmentContainerView paymentNavHostFragment) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.paymentNavHostFragment = paymentNavHostFragment;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind payment binding.
   *
   * @param rootView the root view
   * @return the payment binding
   */
  public static PaymentBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The top bar is bound as its own binding, so its inner views must also exist or this call
      // fails first.
      TopBarBinding binding_navbar = TopBarBinding.bind(navbar);

      id = R.id.payment_nav_host_fragment;
      FragmentContainerView paymentNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentNavHostFragment == null) {
        break missingId;
      }

      return new PaymentBinding((LinearLayout) rootView, binding_navbar, paymentNavHostFragment);
    }
    // Reached only by a break, so id holds the resource that was not found; the message names it
    // for diagnosis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate payment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the payment binding
   */
  public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned root the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate payment binding.
   *
   * @param inflater the inflater
   * @return the payment binding
   */
  public static PaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
