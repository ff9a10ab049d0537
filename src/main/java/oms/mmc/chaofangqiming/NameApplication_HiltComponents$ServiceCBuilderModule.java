package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Binds this app's service component builder to the generic ServiceComponentBuilder.
 */
public interface NameApplication_HiltComponents$ServiceCBuilderModule {
  ServiceComponentBuilder bind(NameApplication_HiltComponents$ServiceC.Builder builder);
}
