/*
 * Declares the activity-level Dagger component for Hilt. Besides ActivityComponent it implements
 * the entry points that give default ViewModel factories and build fragment components. It has one
 * members-injection method per activity.
 */
package component;

import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity;
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellAuthActivity;
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity;
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityActivity;
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentActivity;
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileActivity;
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  /**
   * Each inject method fills the injected fields of its activity type. The seven activities listed
   * are the ones this component can inject.
   */
  public abstract void injectAuthActivity(AuthActivity authActivity);
  public abstract void injectHomeActivity(HomeActivity homeActivity);
  public abstract void injectOpportunityActivity(OpportunityActivity opportunityActivity);
  public abstract void injectPaymentActivity(PaymentActivity paymentActivity);
  public abstract void injectProfileActivity(ProfileActivity profileActivity);
  public abstract void injectProjectActivity(ProjectActivity projectActivity);
  public abstract void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity);
}
