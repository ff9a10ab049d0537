/*
 * Declares the application-level component type as an abstract class that joins the Hilt
 * application component, the activity-retained and service builder entry points, and the
 * application injector; ApplicationComponentImpl supplies the behavior.
 */
package app.di;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import oms.mmc.chaofangqiming.NameApplication_GeneratedInjector;

public abstract class AppComponent implements ApplicationComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        NameApplication_GeneratedInjector {
}
