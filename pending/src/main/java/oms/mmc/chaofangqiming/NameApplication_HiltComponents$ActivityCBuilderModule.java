package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Lets Hilt supply this app's activity component builder wherever the generic builder type is
 * requested.
 */
public interface NameApplication_HiltComponents$ActivityCBuilderModule {
  ActivityComponentBuilder bind(NameApplication_HiltComponents$ActivityC.Builder builder);
}
