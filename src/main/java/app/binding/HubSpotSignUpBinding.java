/*
 * Binds the sign-up form. bind looks up each child of the root by resource id in a fixed order,
 * then casts the root to ScrollView and builds a holder whose public final fields give typed
 * access. The first lookup that returns null stops the search, and its id becomes the resource
 * name in a NullPointerException. The dropdown AutoCompleteTextViews are bound separately from the
 * TextInputLayout wrappers around them, so both the wrapper id and the dropdown id must exist.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;

/**
 * Holds the sign-up form in a ScrollView; eleven children are required.
 */
public final class HubSpotSignUpBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named as a button but typed as a TextView, so the layout must declare it as a TextView or
   * subclass.
   */
  @NonNull
  public final TextView btnHaveAccountTV;

  /**
   * Must be a Button or subclass, while btnHaveAccountTV only needs to be a TextView.
   */
  @NonNull
  public final Button btnSignUp;

  /**
   * citylist and serviceList are the dropdown fields, distinct from the etCity and etService
   * layouts that frame them.
   */
  @NonNull
  public final AutoCompleteTextView citylist;

  /**
   * Despite the et prefix, these fields are TextInputLayout wrappers rather than EditText views.
   */
  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etCompanyName;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etFullName;

  @NonNull
  public final TextInputLayout etMobileNumber;

  @NonNull
  public final TextInputLayout etService;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoCompleteTextView serviceList;

  /**
   * Keeps the views as given; bind performs every null check before calling this.
   */
  private HubSpotSignUpBinding(@NonNull ScrollView rootView, @NonNull TextView btnHaveAccountTV,
      @NonNull Button btnSignUp, @NonNull AutoCompleteTextView citylist,
      @NonNull TextInputLayout etCity, @NonNull TextInputLayout etCompanyName,
      @NonNull TextInputLayout etEmail, @NonNull TextInputLayout etFullName,
      @NonNull TextInputLayout etMobileNumber, @NonNull TextInputLayout etService,
      @NonNull ImageView ivClose, @NonNull AutoCompleteTextView serviceList) {
    this.rootView = rootView;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnSignUp = btnSignUp;
    this.citylist = citylist;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMobileNumber = etMobileNumber;
    this.etService = etService;
    this.ivClose = ivClose;
    this.serviceList = serviceList;
  }

  /**
   * Never returns null. Either all lookups pass and the root cast succeeds, or an exception is
   * thrown: NullPointerException for a missing id, or ClassCastException for a view or root of the
   * wrong class.
   */
  @NonNull
  public static HubSpotSignUpBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the view that was not found when a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // citylist is looked up before etCity, so a layout missing both reports citylist.
      id = R.id.citylist;
      AutoCompleteTextView citylist = ViewBindings.findChildViewById(rootView, id);
      if (citylist == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputLayout etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputLayout etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputLayout etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputLayout etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputLayout etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      // iv_close shares its id with other layouts here; lookup is scoped to this root, so no clash
      // arises.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field is non-null and only the ScrollView
      // cast can still fail.
      id = R.id.serviceList;
      AutoCompleteTextView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // Requires a ScrollView root; arguments must match the constructor's order since many share
      // a type.
      return new HubSpotSignUpBinding((ScrollView) rootView, btnHaveAccountTV, btnSignUp, citylist, etCity,
          etCompanyName, etEmail, etFullName, etMobileNumber, etService, ivClose, serviceList);
    }
    // Reached only through a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
