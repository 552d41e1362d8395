/*
 * Binds a transactions screen. bind casts the root to LinearLayout, finds one RecyclerView below
 * it by id, and keeps the root under two names. A missing RecyclerView ends in a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.telvitra.R;

/**
 * Binding whose root LinearLayout is also exposed as transactionsLayout.
 */
public final class MyTransactionsBinding {
  private final LinearLayout rootView;

  public final LinearLayout transactionsLayout;

  public final RecyclerView recyclerView;

  private MyTransactionsBinding(LinearLayout rootView,
      LinearLayout transactionsLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.transactionsLayout = transactionsLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * The root cast comes before the child lookup, so a wrong root type is reported ahead of a
   * missing RecyclerView.
   */
  public static MyTransactionsBinding bind(View rootView) {
    // The root is reused for this field; a non-LinearLayout root fails on this cast.
    LinearLayout transactionsLayout = (LinearLayout) rootView;

    int id = R.id.recyclerView;
    // findChildViewById searches only beneath rootView, which is why the root itself is taken by
    // cast rather than by lookup.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // getResourceName turns the int id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and transactionsLayout refer to the same object.
    return new MyTransactionsBinding((LinearLayout) rootView, transactionsLayout, recyclerView);
  }
}
