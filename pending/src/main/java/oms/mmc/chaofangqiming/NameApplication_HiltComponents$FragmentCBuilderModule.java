package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Binds this app's fragment component builder to the generic FragmentComponentBuilder.
 */
public interface NameApplication_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(NameApplication_HiltComponents$FragmentC.Builder builder);
}
