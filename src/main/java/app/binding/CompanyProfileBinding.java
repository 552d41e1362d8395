/*
 * Resolves twelve views of a company profile screen from a view tree that already exists and keeps
 * them as final fields. These are text input layouts and edit texts for profile, service and
 * company details, plus two images, a support text and a details container. bind is the only way
 * in: it requires a ScrollView root and fails fast on the first absent id. There is no inflate
 * method or root getter, so callers keep their own reference to the root.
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

public final class CompanyProfileBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field keeps a view found under a layout id that differs from the field name. For example,
   * companyAddressLayout comes from companyAddress, appLogo from htrlogo and profileDetailsLayout
   * from llProdileDetails, so renaming a field does not touch the layout.
   */
  @NonNull
  public final TextInputLayout companyAddressLayout;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final TextView covidSupportText;

  @NonNull
  public final EditText profileIdInput;

  @NonNull
  public final EditText profileNameInput;

  @NonNull
  public final EditText serviceNameInput;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout profileDetailsLayout;

  @NonNull
  public final TextInputLayout profileIdLayout;

  @NonNull
  public final TextInputLayout profileNameLayout;

  @NonNull
  public final TextInputLayout serviceIdLayout;

  /**
   * Private, so every instance comes from bind, which guarantees that none of the arguments is
   * null.
   */
  private CompanyProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout companyAddress, @NonNull ImageView companyLogo,
      @NonNull TextInputLayout companyName, @NonNull TextView covidEssentialSupport,
      @NonNull EditText etProfileId, @NonNull EditText etProfileName,
      @NonNull EditText etServiceName, @NonNull ImageView htrlogo,
      @NonNull LinearLayout llProdileDetails, @NonNull TextInputLayout profileId,
      @NonNull TextInputLayout profileName, @NonNull TextInputLayout serviceId) {
    this.rootView = rootView;
    this.companyAddressLayout = companyAddress;
    this.companyLogo = companyLogo;
    this.companyNameLayout = companyName;
    this.covidSupportText = covidEssentialSupport;
    this.profileIdInput = etProfileId;
    this.profileNameInput = etProfileName;
    this.serviceNameInput = etServiceName;
    this.appLogo = htrlogo;
    this.profileDetailsLayout = llProdileDetails;
    this.profileIdLayout = profileId;
    this.profileNameLayout = profileName;
    this.serviceIdLayout = serviceId;
  }

  @NonNull
  public static CompanyProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below, with id still
    // set to the id that failed. Lookups run in a fixed order, so when both etProfileId and
    // serviceId are absent, only etProfileId is reported.
    missingId: {
      id = R.id.companyAddress;
      TextInputLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.covidEssentialSupport;
      TextView covidEssentialSupport = ViewBindings.findChildViewById(rootView, id);
      if (covidEssentialSupport == null) {
        break missingId;
      }

      id = R.id.etProfileId;
      EditText etProfileId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileId == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.etServiceName;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      id = R.id.htrlogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.llProdileDetails;
      LinearLayout llProdileDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProdileDetails == null) {
        break missingId;
      }

      id = R.id.profileId;
      TextInputLayout profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextInputLayout profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.serviceId;
      TextInputLayout serviceId = ViewBindings.findChildViewById(rootView, id);
      if (serviceId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast to ScrollView throws if the root is
      // another view type.
      return new CompanyProfileBinding((ScrollView) rootView, companyAddress, companyLogo,
          companyName, covidEssentialSupport, etProfileId, etProfileName, etServiceName, appLogo,
          llProdileDetails, profileId, profileName, serviceId);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example ending in id/companyLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
