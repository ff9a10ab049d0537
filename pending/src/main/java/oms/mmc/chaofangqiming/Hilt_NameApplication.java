package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ApplicationComponentImpl;

import j.a.a.a.a.a_2;

import oms.mmc.liba_base.BaseApplication;

/**
 * Hilt base for NameApplication. The application component is built on first use, with the
 * application passed to the app module.
 */
public abstract class Hilt_NameApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  public final a_2 componentManager = new a_2(
      new ComponentSupplier() {
        @Override
        public Object get() {
          ApplicationComponentImpl.Builder builder = ApplicationComponentImpl.builder();
          builder.appModule(new j.a.a.a.b.a_2(Hilt_NameApplication.this));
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
