/*
 * Declares the component types of the application's dependency graph: one abstract class per
 * Android scope (retained activity, activity, fragment, service, view, view with fragment), each
 * with a nested Builder subtype, plus one interface per scope whose bind method takes that Builder
 * and returns it as the general builder type. The scopes chain through builder entry points: the
 * retained component hands out activity builders, the activity component hands out fragment and
 * view builders, and the fragment component hands out view-with-fragment builders. A screen can be
 * injected only through the injector interfaces its scope's component implements.
 */
package oms.mmc.chaofangqiming;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import oms.mmc.liba_home.main.MainActivity_GeneratedInjector;
import oms.mmc.liba_home.mine.MainTabMineFragment_GeneratedInjector;
import oms.mmc.liba_home.name.MainTabNameFragment_GeneratedInjector;
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity_GeneratedInjector;
import oms.mmc.liba_name.dialog.NameAddNameDialog_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.RepeatNameActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.VerseDecActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.VerseListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameListFragment_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment_GeneratedInjector;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.popular.ui.NamePopularListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragment_GeneratedInjector;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity_GeneratedInjector;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordFragment_GeneratedInjector;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity_GeneratedInjector;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity_GeneratedInjector;

/**
 * The Hilt components of NameApplication, one nested type each, and the modules that bind their
 * builders.
 */
public final class NameApplication_HiltComponents {
  /**
   * The class only holds the nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private NameApplication_HiltComponents() {
  }

  /**
   * Implements the injector interface of each of the 13 injectable activities, so
   * Hilt_MainActivity and the other activity bases can cast this component to their injector;
   * another injectable activity needs its _GeneratedInjector added to this list. The two builder
   * entry points let an activity's fragments and views get their components from it, and
   * ActivityEntryPoint supplies the default ViewModel factories.
   */
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, NameCommonSelectTypeActivity_GeneratedInjector, AnalysisInputActivity_GeneratedInjector, NameAnalysisActivity_GeneratedInjector, RepeatNameActivity_GeneratedInjector, VerseDecActivity_GeneratedInjector, VerseListActivity_GeneratedInjector, NameListActivity_GeneratedInjector, NickNameListActivity_GeneratedInjector, NamePopularListActivity_GeneratedInjector, NameArchiveRecordActivity_GeneratedInjector, NameRepeatInputActivity_GeneratedInjector, SuperSelectSearchingActivity_GeneratedInjector {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  public interface ActivityCBuilderModule {
    /**
     * Takes the scope-specific Builder and returns it typed as the general
     * ActivityComponentBuilder.
     */
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Outlives configuration changes of an activity, and its only entry point hands out the builder
   * from which each ActivityC is created.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Implements the injector interface of each of the 7 injectable fragments and dialogs,
   * NameAddNameDialog among them, and exposes the builder for view-with-fragment components plus
   * the fragment's default ViewModel factories.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, MainTabMineFragment_GeneratedInjector, MainTabNameFragment_GeneratedInjector, NameAddNameDialog_GeneratedInjector, NameListFragment_GeneratedInjector, NameParamsSelectFragment_GeneratedInjector, NamePopularListFragment_GeneratedInjector, NameArchiveRecordFragment_GeneratedInjector {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Implements no injector interface and exposes no child builder; ViewC and ViewWithFragmentC
   * below have the same shape for their scopes.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  public interface ViewWithFragmentCBuilderModule {
    /**
     * Follows the pattern of the other bind methods: ViewWithFragmentC.Builder comes back typed as
     * ViewWithFragmentComponentBuilder.
     */
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }
}
