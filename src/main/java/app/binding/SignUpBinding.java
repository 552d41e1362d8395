/*
 * Binds a multi-section form layout: a RelativeLayout root holding text inputs, drop-down text
 * fields, buttons, a chip group, a step indicator and several section containers. bind performs
 * thirty-five child lookups sorted by resource name, stopping at the first absent view and
 * throwing a NullPointerException that names it. Only after every lookup succeeds does it pass all
 * views, in a fixed positional order, to the private constructor, so an instance never holds a
 * null field.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.telvitra.R;
import com.shuhart.stepview.StepView;

import androidx.viewbinding.ViewBindings;

/**
 * The type Sign up binding.
 */
public final class SignUpBinding {
  /**
   * Root the form was bound from; every public field below is a view found beneath it, never the
   * root itself.
   */
  private final RelativeLayout rootView;

  /**
   * addressProof and etAddressProof are separate views with separate ids: the first is an
   * AutoCompleteTextView, the second a TextInputLayout. The same split holds for idProof and
   * etIdProof, passportPhoto and etPassportPhoto, profession and etProfession, services and
   * etService, cities and etCity.
   */
  public final AutoCompleteTextView addressProof;

  /**
   * A RelativeLayout found by its own id beneath the root, distinct from rootView even though both
   * have the same type.
   */
  public final RelativeLayout bar;

  public final LinearLayout bottomNav;

  public final Button btnAddressProof;

  public final TextView btnHaveAccountTV;

  public final Button btnIdProof;

  public final Button btnPhoto;

  public final Button btnSignUp;

  public final ChipGroup chipGroup;

  public final AutoCompleteTextView cities;

  public final TextInputLayout etAddress;

  public final TextInputLayout etAddressProof;

  public final TextInputLayout etCity;

  public final TextInputLayout etCompanyName;

  public final TextInputLayout etEmail;

  public final TextInputLayout etIdProof;

  public final TextInputLayout etMaxRange;

  public final TextInputLayout etMinRange;

  public final TextInputLayout etOwnerName;

  public final TextInputLayout etPassportPhoto;

  public final TextInputLayout etPinCode;

  public final TextInputLayout etProfession;

  public final TextInputLayout etService;

  public final ImageView htrLogo;

  public final AutoCompleteTextView idProof;

  public final LinearLayout layoutCompanyDetails;

  public final LinearLayout layoutDocument;

  public final LinearLayout layoutServiceDetails;

  public final AutoCompleteTextView locationAutoCompleteTextView;

  public final TextView locations;

  public final AutoCompleteTextView passportPhoto;

  public final AutoCompleteTextView profession;

  public final AutoCompleteTextView services;

  public final StepView stepView;

  public final TextView tvLogout;

  /**
   * Thirteen TextInputLayout and seven AutoCompleteTextView parameters sit side by side. Swapping
   * two of the same type still compiles but wires a field to the wrong view, so the argument list
   * at the end of bind must keep this exact order.
   */
  private SignUpBinding(RelativeLayout rootView,
      AutoCompleteTextView addressProof, RelativeLayout bar,
      LinearLayout bottomNav, Button btnAddressProof,
      TextView btnHaveAccountTV, Button btnIdProof, Button btnPhoto,
      Button btnSignUp, ChipGroup chipGroup, AutoCompleteTextView cities,
      TextInputLayout etAddress, TextInputLayout etAddressProof,
      TextInputLayout etCity, TextInputLayout etCompanyName,
      TextInputLayout etEmail, TextInputLayout etIdProof,
      TextInputLayout etMaxRange, TextInputLayout etMinRange,
      TextInputLayout etOwnerName, TextInputLayout etPassportPhoto,
      TextInputLayout etPinCode, TextInputLayout etProfession,
      TextInputLayout etService, ImageView htrLogo,
      AutoCompleteTextView idProof, LinearLayout layoutCompanyDetails,
      LinearLayout layoutDocument, LinearLayout layoutServiceDetails,
      AutoCompleteTextView locationAutoCompleteTextView, TextView locations,
      AutoCompleteTextView passportPhoto, AutoCompleteTextView profession,
      AutoCompleteTextView services, StepView stepView,
      TextView tvLogout) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.addressProof = addressProof;
    this.bar = bar;
    this.bottomNav = bottomNav;
    this.btnAddressProof = btnAddressProof;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnIdProof = btnIdProof;
    this.btnPhoto = btnPhoto;
    this.btnSignUp = btnSignUp;
    this.chipGroup = chipGroup;
    this.cities = cities;
    this.etAddress = etAddress;
    this.etAddressProof = etAddressProof;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etIdProof = etIdProof;
    this.etMaxRange = etMaxRange;
    this.etMinRange = etMinRange;
    this.etOwnerName = etOwnerName;
    this.etPassportPhoto = etPassportPhoto;
    this.etPinCode = etPinCode;
    this.etProfession = etProfession;
    this.etService = etService;
    this.htrLogo = htrLogo;
    this.idProof = idProof;
    this.layoutCompanyDetails = layoutCompanyDetails;
    this.layoutDocument = layoutDocument;
    this.layoutServiceDetails = layoutServiceDetails;
    this.locationAutoCompleteTextView = locationAutoCompleteTextView;
    this.locations = locations;
    this.passportPhoto = passportPhoto;
    this.profession = profession;
    this.services = services;
    this.stepView = stepView;
    this.tvLogout = tvLogout;
  }

  /**
   * Bind sign up binding.
   *
   * @param rootView the root view
   * @return the sign up binding
   */
  public static SignUpBinding bind(View rootView) {
    // Reassigned before each of the thirty-five lookups, so at any break it holds the id that
    // failed. For example, if only btnSignUp is absent, the seven lookups before it succeed and
    // the message names the btnSignUp entry.
    int id;
    // Any lookup that returns null breaks here and the lookups after it are skipped, so only the
    // first missing view is reported even when several are absent.
    missingId: {
      id = R.id.addressProof;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but another class raises ClassCastException rather than
      // the missing-view error.
      AutoCompleteTextView addressProof = ViewBindings.findChildViewById(rootView, id);
      if (addressProof == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnAddressProof;
      Button btnAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressProof == null) {
        break missingId;
      }

      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnIdProof;
      Button btnIdProof = ViewBindings.findChildViewById(rootView, id);
      if (btnIdProof == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The lookups follow resource-name order. A new view follows the same pattern: set id, look
      // up, break on null, then add it to the constructor call at the matching position.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cities;
      AutoCompleteTextView cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputLayout etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressProof;
      TextInputLayout etAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (etAddressProof == null) {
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

      id = R.id.etIdProof;
      TextInputLayout etIdProof = ViewBindings.findChildViewById(rootView, id);
      if (etIdProof == null) {
        break missingId;
      }

      id = R.id.etMaxRange;
      TextInputLayout etMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (etMaxRange == null) {
        break missingId;
      }

      id = R.id.etMinRange;
      TextInputLayout etMinRange = ViewBindings.findChildViewById(rootView, id);
      if (etMinRange == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      TextInputLayout etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputLayout etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etProfession;
      TextInputLayout etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      // The same id name is used in PhoneRegisterBinding, but findChildViewById resolves it only
      // within this root, so the two layouts do not interfere.
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.idProof;
      AutoCompleteTextView idProof = ViewBindings.findChildViewById(rootView, id);
      if (idProof == null) {
        break missingId;
      }

      id = R.id.layout_company_details;
      LinearLayout layoutCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyDetails == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_service_details;
      LinearLayout layoutServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDetails == null) {
        break missingId;
      }

      id = R.id.locationAutoCompleteTextView;
      AutoCompleteTextView locationAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.locations;
      TextView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.profession;
      AutoCompleteTextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.services;
      AutoCompleteTextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.step_view;
      // StepView comes from an external library. If the layout declares step_view with a different
      // class, this assignment fails with ClassCastException.
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // Last lookup, so a missing tv_logout is reported only when all thirty-four earlier views
      // exist.
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException only when the layout is otherwise complete. The arguments
      // must stay in the constructor's parameter order.
      return new SignUpBinding((RelativeLayout) rootView, addressProof, bar, bottomNav,
          btnAddressProof, btnHaveAccountTV, btnIdProof, btnPhoto, btnSignUp, chipGroup, cities,
          etAddress, etAddressProof, etCity, etCompanyName, etEmail, etIdProof, etMaxRange,
          etMinRange, etOwnerName, etPassportPhoto, etPinCode, etProfession, etService, htrLogo,
          idProof, layoutCompanyDetails, layoutDocument, layoutServiceDetails,
          locationAutoCompleteTextView, locations, passportPhoto, profession, services, stepView,
          tvLogout);
    }
    // Reached only by a break. getResourceName throws Resources.NotFoundException instead if the
    // id is not found in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
