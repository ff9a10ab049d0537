package oms.mmc.chaofangqiming;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Binds the retained component's builder to the generic type Hilt's managers request.
 */
public interface NameApplication_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(
      NameApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
