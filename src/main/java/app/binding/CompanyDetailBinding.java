/*
 * Binds the company profile form to typed fields. bind searches beneath a given root for each
 * required child by resource id. Only when every lookup succeeds does it cast the root to
 * ScrollView and pass everything to the private constructor. All lookups share one int and a
 * labeled block, so a null result breaks out with that int still naming the view that failed, and
 * the code after the block turns it into a resource name inside a NullPointerException. bind is
 * the only caller of the constructor, so every instance comes from a complete lookup pass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

/**
 * Holds the company profile form inside a ScrollView; thirteen children are required and none may
 * be null after bind.
 */
public final class CompanyDetailBinding {
  /**
   * Set only from bind's cast of the same root that every child below was found under.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView changeCompanyLogo;

  /**
   * The TextInputLayout fields hold the Material wrappers, not the text fields inside them; text
   * is read through each layout's getEditText().
   */
  @NonNull
  public final TextInputLayout companyAddress;

  @NonNull
  public final TextInputLayout companyCity;

  @NonNull
  public final TextInputLayout companyEmail;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final LinearLayout companyLogoLayout;

  @NonNull
  public final LinearLayout companyLogoPlaceHolderLayout;

  @NonNull
  public final TextInputLayout companyMobile;

  @NonNull
  public final TextInputLayout companyName;

  @NonNull
  public final TextInputLayout companyPhone;

  @NonNull
  public final TextInputLayout companyZipcode;

  /**
   * Kept alongside companyMobile, which is a TextInputLayout; this field is the EditText under its
   * own id, not the layout's inner field.
   */
  @NonNull
  public final EditText etCompanyMobile;

  @NonNull
  public final TextView uploadCompanyLogo;

  /**
   * Stores the arguments exactly as given, with no checks of its own; the non-null guarantee comes
   * from bind, which breaks out before calling this if any lookup returns null.
   */
  private CompanyDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView changeCompanyLogo, @NonNull TextInputLayout companyAddress,
      @NonNull TextInputLayout companyCity, @NonNull TextInputLayout companyEmail,
      @NonNull ImageView companyLogo, @NonNull LinearLayout companyLogoLayout,
      @NonNull LinearLayout companyLogoPlaceHolderLayout, @NonNull TextInputLayout companyMobile,
      @NonNull TextInputLayout companyName, @NonNull TextInputLayout companyPhone,
      @NonNull TextInputLayout companyZipcode, @NonNull EditText etCompanyMobile,
      @NonNull TextView uploadCompanyLogo) {
    this.rootView = rootView;
    this.changeCompanyLogo = changeCompanyLogo;
    this.companyAddress = companyAddress;
    this.companyCity = companyCity;
    this.companyEmail = companyEmail;
    this.companyLogo = companyLogo;
    this.companyLogoLayout = companyLogoLayout;
    this.companyLogoPlaceHolderLayout = companyLogoPlaceHolderLayout;
    this.companyMobile = companyMobile;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyZipcode = companyZipcode;
    this.etCompanyMobile = etCompanyMobile;
    this.uploadCompanyLogo = uploadCompanyLogo;
  }

  /**
   * Returns a binding or throws, never null. A view found under the right id but of another class
   * fails with ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static CompanyDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the id that was just
    // searched for.
    int id;
    // break missingId skips the return at the end of this block and drops into the throw after it.
    missingId: {
      // Order of lookups decides which id is reported when several are missing; here the first
      // absent one in this sequence wins.
      id = R.id.changeCompanyLogo;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared variable type here.
      TextView changeCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyLogo == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextInputLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyCity;
      TextInputLayout companyCity = ViewBindings.findChildViewById(rootView, id);
      if (companyCity == null) {
        break missingId;
      }

      id = R.id.companyEmail;
      TextInputLayout companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyLogoLayout;
      LinearLayout companyLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoLayout == null) {
        break missingId;
      }

      // The logo layout and placeholder layout are both required, so a layout that swaps one for
      // the other fails here.
      id = R.id.companyLogoPlaceHolderLayout;
      LinearLayout companyLogoPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoPlaceHolderLayout == null) {
        break missingId;
      }

      id = R.id.companyMobile;
      TextInputLayout companyMobile = ViewBindings.findChildViewById(rootView, id);
      if (companyMobile == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyPhone;
      TextInputLayout companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.companyZipcode;
      TextInputLayout companyZipcode = ViewBindings.findChildViewById(rootView, id);
      if (companyZipcode == null) {
        break missingId;
      }

      // This id is required in addition to companyMobile's, so a layout that gives an id only to
      // the wrapper fails at this lookup.
      id = R.id.etCompanyMobile;
      EditText etCompanyMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyMobile == null) {
        break missingId;
      }

      id = R.id.uploadCompanyLogo;
      TextView uploadCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompanyLogo == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the thirteen arguments must stay in constructor
      // order, since several share the TextInputLayout type and a swap would still compile.
      return new CompanyDetailBinding((ScrollView) rootView, changeCompanyLogo, companyAddress,
          companyCity, companyEmail, companyLogo, companyLogoLayout, companyLogoPlaceHolderLayout,
          companyMobile, companyName, companyPhone, companyZipcode, etCompanyMobile,
          uploadCompanyLogo);
    }
    // id holds whichever id failed last, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/companyCity
    // when that view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
