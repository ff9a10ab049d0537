package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Binds this app's view component builder to the generic ViewComponentBuilder.
 */
public interface NameApplication_HiltComponents$ViewCBuilderModule {
  ViewComponentBuilder bind(NameApplication_HiltComponents$ViewC.Builder builder);
}
