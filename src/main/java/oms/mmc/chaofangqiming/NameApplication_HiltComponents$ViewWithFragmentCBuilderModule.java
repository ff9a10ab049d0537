package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Binds this app's view-with-fragment builder to the generic builder type.
 */
public interface NameApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(
      NameApplication_HiltComponents$ViewWithFragmentC.Builder builder);
}
