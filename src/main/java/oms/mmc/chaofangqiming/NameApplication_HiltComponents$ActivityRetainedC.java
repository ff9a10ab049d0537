package oms.mmc.chaofangqiming;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component that outlives configuration changes. Through ActivityComponentBuilderEntryPoint it
 * hands out the builder for activity components.
 */
public abstract class NameApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
  public interface Builder extends ActivityRetainedComponentBuilder {
  }
}
