package oms.mmc.chaofangqiming;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-scoped component. It lists no view injectors, so no view is injected through it.
 */
public abstract class NameApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  public interface Builder extends ViewComponentBuilder {
  }
}
