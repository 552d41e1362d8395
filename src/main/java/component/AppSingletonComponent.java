/*
 * Declares the application-wide component. It adds entry points for the fragment context flag, the
 * activity-retained component builder and the messaging service's AppTokenEntryPoint, which
 * AppGraphTest reaches through EntryPointAccessors.
 */
package component;

import com.fenrelia.app.telvitra.presentation.BaseApplication;
import com.fenrelia.app.telvitra.presentation.ui.firebase.MyFirebaseMessagingService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppSingletonComponent implements SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    MyFirebaseMessagingService.AppTokenEntryPoint {
  /**
   * Fills BaseApplication's injected fields.
   */
  public abstract void injectBaseApplication(BaseApplication baseApplication);
}
