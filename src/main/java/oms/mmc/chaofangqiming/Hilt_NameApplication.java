/*
 * Supplies the Hilt application component through an ApplicationComponentManager, whose supplier
 * builds ApplicationComponentImpl with an ApplicationContextModule bound to this application.
 * onCreate injects NameApplication's fields through that component before super.onCreate runs, so
 * BaseApplication's startup already sees them. The cast assumes both that the component implements
 * NameApplication_GeneratedInjector and that this object is a NameApplication.
 */
package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ApplicationComponentImpl;

import oms.mmc.liba_base.BaseApplication;

public abstract class Hilt_NameApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          ApplicationComponentImpl.Builder builder = ApplicationComponentImpl.builder();
          builder.appModule(new ApplicationContextModule(Hilt_NameApplication.this));
          return builder.build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((NameApplication_GeneratedInjector) generatedComponent()).injectNameApplication((NameApplication) this);
    super.onCreate();
  }
}
