package oms.mmc.chaofangqiming;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-scoped component. It lists no service injectors, so no service is injected through it.
 */
public abstract class NameApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
  public interface Builder extends ServiceComponentBuilder {
  }
}
