package oms.mmc.chaofangqiming;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component for views attached inside a Hilt fragment. It lists no injectors, so no view is
 * injected through it.
 */
public abstract class NameApplication_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  public interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
