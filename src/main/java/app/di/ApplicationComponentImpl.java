/*
 * Builds the app's dependency graph as nested Dagger/Hilt component classes. An application
 * component, made from an ApplicationContextModule by its Builder, hands out activity-retained and
 * service builders; activity components inject the shared NameApi into activities and assemble
 * Hilt view-model factories; fragment, view and view-with-fragment components sit inside them.
 * NameApi and UnlockOwner are created once per application component through double-checked
 * locking on MemoizedSentinel fields, and switching providers turn an integer id into the object
 * to build. Every builder must receive its required argument before build().
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.cache.NameApi;
import app.home.callback.MainViewModelFactory;
import app.home.mine.MineViewModelFactory;
import app.home.name.NameViewModelFactory;
import app.namelist.di.NameListViewModelFactory;
import app.pay.unlock.UnlockOwner;
import app.popular.di.NamePopularListViewModelFactory;
import app.popular.ui.PopularNameListFragment;
import name.analysis.viewmodel.factory.NameAnalysisViewModelFactory;
import name.analysis.viewmodel.factory.NameRepeatNameViewModelFactory;
import name.analysis.viewmodel.factory.NameVerseDecViewModelFactory;
import name.analysis.viewmodel.factory.NameVerseListViewModelFactory;
import name.archive.ui.NameArchiveRecordFragment;
import name.archive.di.NameArchiveRecordViewModelFactory;
import name.list.ui.NameListFragment;

import oms.mmc.chaofangqiming.NameApplication;
import oms.mmc.chaofangqiming.NameApplication_HiltComponents;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.name.MainTabNameFragment;
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity;
import oms.mmc.liba_name.dialog.NameAddNameDialog;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.function.analysis.ui.RepeatNameActivity;
import oms.mmc.liba_name.function.analysis.ui.VerseDecActivity;
import oms.mmc.liba_name.function.analysis.ui.VerseListActivity;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity;
import oms.mmc.liba_name.function.popular.ui.NamePopularListActivity;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity;

/**
 * Root component. Its nested inner classes reach the app-scoped fields through
 * ApplicationComponentImpl.this, so every activity and fragment component built from one instance
 * shares one NameApi and one UnlockOwner.
 */
public final class ApplicationComponentImpl extends AppComponent {

    /**
     * Cached provider for UnlockOwner (SwitchingProvider id 0). It is filled lazily by
     * ActivitySwitchingProvider.getScopedProvider and kept for the component's lifetime.
     */
    public volatile Provider<UnlockOwner> scopedProvider;

    /**
     * Holds a MemoizedSentinel until the first SwitchingProvider(0).get() replaces it with the
     * single UnlockOwner. During that first creation the sentinel object itself serves as the
     * lock.
     */
    public volatile Object settingsLock =  new MemoizedSentinel();

    /**
     * Same scheme as settingsLock but for NameApi: it stays a MemoizedSentinel until getRepository
     * stores the one NameApi here.
     */
    public volatile Object repository =  new MemoizedSentinel();

    /**
     * Cached SwitchingProvider(1), created lazily by getRepositoryProvider. View-model factories
     * receive this provider instead of a NameApi instance; its get returns the same memoized
     * NameApi that getRepository hands out.
     */
    public volatile Provider<NameApi> repositoryProvider;

    /**
     * Source of the application Context that the activity and fragment view-model factory methods
     * cast to Application.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Private, so instances come only from Builder.build, which guarantees a non-null module.
     */
    private ApplicationComponentImpl(ApplicationContextModule applicationModuleParam) {

        this.applicationModule = applicationModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectNameApplication(NameApplication application) {

    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a fresh builder whose service must be set before build.
        return new ServiceComponentBuilderImpl();
    }

    /**
     * appModule must be set before build(); otherwise checkBuilderRequirement throws instead of
     * creating a component.
     */
    public static final class Builder {

        public ApplicationContextModule appModule;

        private Builder() {
        }

        public Builder appModule(ApplicationContextModule appModuleParam) {
            this.appModule = appModuleParam;
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(appModule);
        }
    }

    // Lazily creates the single NameApi instance with double-checked locking.
    public static NameApi getRepository(ApplicationComponentImpl component) {
        // The volatile field is read once. Any value that is not the sentinel is the already-built
        // NameApi and is returned without locking.
        Object obj = component.repository;
        if ((obj instanceof MemoizedSentinel)) {
            // Locks on the sentinel object and then rereads the field. A thread that waited while
            // another thread created the NameApi therefore sees the stored instance instead of
            // building a second one.
            synchronized (obj) {
                obj = component.repository;
                if ((obj instanceof MemoizedSentinel)) {
                    obj = new NameApi();
                    // If constructing NameApi had recursively stored a different instance in the
                    // field, Dagger's reentrantCheck throws. Otherwise it lets the new instance
                    // through.
                    DoubleCheck.reentrantCheck(component.repository, obj);
                    component.repository = obj;
                }
            }
        }

        return (NameApi)obj;
    }

    /**
     * Lazily creates and caches SwitchingProvider(1) without locking. If two threads race, each
     * may build its own provider, but both delegate to getRepository, so callers still receive the
     * same NameApi.
     */
    public static Provider getRepositoryProvider(ApplicationComponentImpl component) {

        Provider provider = component.repositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(1);
            component.repositoryProvider = provider;
        }

        return provider;
    }

    /**
     * One provider class serves both app-scoped bindings and picks by id: 0 yields the UnlockOwner
     * and 1 yields the NameApi. Any other id reaches the default branch and throws AssertionError.
     */
    public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public T get() {
            switch (id) {
                case 0:
                    // Case 0 repeats getRepository's double-checked pattern inline on
                    // settingsLock, so repeated get() calls return the UnlockOwner created on the
                    // first call.
                    Object obj = ApplicationComponentImpl.this.settingsLock;
                    if ((obj instanceof MemoizedSentinel)) {
                        synchronized (obj) {
                            obj = ApplicationComponentImpl.this.settingsLock;
                            if ((obj instanceof MemoizedSentinel)) {
                                obj = new UnlockOwner();
                                DoubleCheck.reentrantCheck(ApplicationComponentImpl.this.settingsLock, obj);
                                ApplicationComponentImpl.this.settingsLock = obj;
                            }
                        }
                    }
                    return (T)obj;
                case 1:
                    return (T) getRepository(ApplicationComponentImpl.this);
                default:
                    // Only ids 0 and 1 are created by the shown code, in getScopedProvider and
                    // getRepositoryProvider.
                    throw new AssertionError(id);
            }
        }

    }

    /**
     * Needs no input. Each build() returns a new ActivityRetainedComponentImpl.
     */
    public final class ActivityRetainedComponentBuilderImpl implements NameApplication_HiltComponents.ActivityRetainedC.Builder {
        private ActivityRetainedComponentBuilderImpl() {

        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Stateless retained component whose only job is to hand out activity component builders.
     */
    public final class ActivityRetainedComponentImpl extends NameApplication_HiltComponents.ActivityRetainedC {
        private ActivityRetainedComponentImpl() {
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl();
        }

        /**
         * The activity must be supplied before build(). Passing null to activity() fails at once,
         * because throw null raises a NullPointerException.
         */
        public final class ActivityComponentBuilderImpl implements NameApplication_HiltComponents.ActivityC.Builder {
            public Activity activity;

            private ActivityComponentBuilderImpl() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                if (activity == null) {
                    throw null;
                }
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Throws if activity() was never called, so ActivityComponentImpl always holds a
                // non-null activity.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * One component per activity. It lazily keeps the providers for the ten view-model
         * factories, builds the activity's Hilt view-model factory, and injects the shared NameApi
         * into the activities that declare a nameRepository field.
         */
        public final class ActivityComponentImpl extends NameApplication_HiltComponents.ActivityC {
            /**
             * Each of these provider fields starts null and is filled the first time
             * getViewModelFactoryMap runs, so later calls on the same component reuse the same
             * provider objects. The ids assigned there run from 0 for main through 9 for name.
             */
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<MineViewModelFactory> mineViewModelProvider;
            public volatile Provider<NameViewModelFactory> nameViewModelProvider;
            public volatile Provider<NameAnalysisViewModelFactory> analysisViewModelProvider;
            public volatile Provider<NameArchiveRecordViewModelFactory> archiveViewModelProvider;
            public volatile Provider<NamePopularListViewModelFactory> popularViewModelProvider;
            public volatile Provider<NameListViewModelFactory> nameListViewModelProvider;
            public volatile Provider<NameRepeatNameViewModelFactory> repeatNameViewModelProvider;

            public volatile Provider<NameVerseDecViewModelFactory> verseDecViewModelProvider;

            public volatile Provider<NameVerseListViewModelFactory> verseListViewModelProvider;

            /**
             * Used by getActivityViewModelFactory as the saved-state owner and as the source of
             * the intent extras.
             */
            public final Activity activity;

            private ActivityComponentImpl(Activity params) {
                this.activity = params;
            }

            // Maps each view model class name to the provider of its assisted factory.
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactoryMap() {
                // The capacity of 10 matches the ten put calls below. Keys are fully qualified
                // view-model class names, which HiltViewModelFactory uses to find the assisted
                // factory for a requested view model, so moving or renaming a view model class
                // means updating its key string here.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(10);
                Provider mainProvider = this.mainViewModelProvider;
                if (mainProvider == null) {
                    // For example, the first call stores ActivitySwitchingProvider(0) in
                    // mainViewModelProvider. Later calls find it non-null and reuse it, and each
                    // get() on it builds a new MainViewModelFactory.
                    mainProvider = new ActivitySwitchingProvider<>(0);
                    this.mainViewModelProvider = mainProvider;
                }
                mapBuilder.put("oms.mmc.liba_home.main.MainViewModel", mainProvider);
                Provider mineProvider = this.mineViewModelProvider;
                if (mineProvider == null) {
                    mineProvider = new ActivitySwitchingProvider<>(1);
                    this.mineViewModelProvider = mineProvider;
                }
                mapBuilder.put("oms.mmc.liba_home.mine.MineViewModel", mineProvider);
                Provider analysisProvider = this.analysisViewModelProvider;
                if (analysisProvider == null) {
                    analysisProvider = new ActivitySwitchingProvider<>(2);
                    this.analysisViewModelProvider = analysisProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel", analysisProvider);
                Provider archiveProvider = this.archiveViewModelProvider;
                if (archiveProvider == null) {
                    archiveProvider = new ActivitySwitchingProvider<>(3);
                    this.archiveViewModelProvider = archiveProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel", archiveProvider);
                Provider nameListProvider = this.nameListViewModelProvider;
                if (nameListProvider == null) {
                    nameListProvider = new ActivitySwitchingProvider<>(4);
                    this.nameListViewModelProvider = nameListProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel", nameListProvider);
                Provider popularProvider = this.popularViewModelProvider;
                if (popularProvider == null) {
                    popularProvider = new ActivitySwitchingProvider<>(5);
                    this.popularViewModelProvider = popularProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel", popularProvider);
                Provider repeatNameProvider = this.repeatNameViewModelProvider;
                if (repeatNameProvider == null) {
                    repeatNameProvider = new ActivitySwitchingProvider<>(6);
                    this.repeatNameViewModelProvider = repeatNameProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel", repeatNameProvider);
                Provider verseDecProvider = this.verseDecViewModelProvider;
                if (verseDecProvider == null) {
                    verseDecProvider = new ActivitySwitchingProvider<>(7);
                    this.verseDecViewModelProvider = verseDecProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel", verseDecProvider);
                Provider verseListProvider = this.verseListViewModelProvider;
                if (verseListProvider == null) {
                    verseListProvider = new ActivitySwitchingProvider<>(8);
                    this.verseListViewModelProvider = verseListProvider;
                }
                mapBuilder.put("oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel", verseListProvider);
                // The name view model uses id 9 even though it is put last, because ids follow the
                // switch in ActivitySwitchingProvider and not the insertion order of this map.
                Provider nameProvider = this.nameViewModelProvider;
                if (nameProvider == null) {
                    nameProvider = new ActivitySwitchingProvider<>(9);
                    this.nameViewModelProvider = nameProvider;
                }
                mapBuilder.put("oms.mmc.liba_home.name.NameViewModel", nameProvider);
                return mapBuilder.build();
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl();
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity currentActivity = activity;
                // The application context is cast to Application, which the
                // SavedStateViewModelFactory below requires; if the context were not an
                // Application, the cast would throw ClassCastException.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule).getApplicationContext();
                Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                Map map = getViewModelFactoryMap();
                // Requires the activity to be a ComponentActivity, because it serves as the
                // saved-state and view-model-store owner for both factories.
                ComponentActivity componentActivity = (ComponentActivity) currentActivity;
                Bundle extras;
                // With no intent, extras stays null, and the factories then start view models
                // without default arguments.
                if (currentActivity.getIntent() != null) {
                    extras = currentActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // The saved-state factory is the fallback that HiltViewModelFactory uses for view
                // model classes that have no entry in the map.
                SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
                HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, delegateFactory, map);
                Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
                // The caller receives a one-element set holding the Hilt factory.
                return Collections.singleton(factory);
            }

            @Override
            public ViewComponentBuilder viewComponentBuilder() {
                return new ViewComponentBuilderImpl();
            }

            /**
             * No members are injected into MainActivity by this component.
             */
            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectAnalysisInputActivity(AnalysisInputActivity analysisInputActivity) {
                // Every injected activity receives the single NameApi from getRepository, so all
                // screens of this component share one repository instance.
                analysisInputActivity.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
            }

            @Override
            public void injectNameCommonSelectTypeActivity(NameCommonSelectTypeActivity selectTypeActivity) {
                selectTypeActivity.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
            }

            /**
             * This injector, like the other empty ones below, sets no fields.
             */
            @Override
            public void injectNameAnalysisActivity(NameAnalysisActivity nameAnalysisActivity) {
            }

            @Override
            public void injectNameArchiveRecordActivity(
                    NameArchiveRecordActivity nameArchiveRecordActivity) {
            }


            @Override
            public void injectNickNameListActivity(NickNameListActivity nickNameListActivity) {
                nickNameListActivity.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
            }

            @Override
            public void injectNameListActivity(NameListActivity nameListActivity) {
            }

            @Override
            public void injectNamePopularListActivity(NamePopularListActivity popularListActivity) {
            }

            @Override
            public void injectSuperSelectSearchingActivity(SuperSelectSearchingActivity searchingActivity) {
                searchingActivity.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
            }

            @Override
            public void injectNameRepeatInputActivity(NameRepeatInputActivity repeatInputActivity) {
                repeatInputActivity.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
            }

            @Override
            public void injectRepeatNameActivity(RepeatNameActivity repeatNameActivity) {
            }

            @Override
            public void injectVerseDecActivity(VerseDecActivity verseDecActivity) {
            }

            @Override
            public void injectVerseListActivity(VerseListActivity verseListActivity) {
            }

            /**
             * Fragment component nested in an activity component. Through
             * ActivityComponentImpl.this it reuses that activity's view-model provider fields and
             * the application component's NameApi.
             */
            public final class FragmentCImpl extends NameApplication_HiltComponents.FragmentC {
                public final Fragment fragment;

                private FragmentCImpl(Fragment fragmentParam) {
                    fragment = fragmentParam;
                }

                @Override
                public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
                    // Each call returns a new builder that requires a view before build().
                    return new ViewWithFragmentCBuilder();
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // Mirrors getActivityViewModelFactory, but the fragment is the saved-state
                    // owner and its arguments, which may be null, supply the default view-model
                    // arguments.
                    Fragment currentFragment = fragment;
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule).getApplicationContext();
                    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    // Building the map through the enclosing activity component means the fragment
                    // and its activity share the same cached providers.
                    Map map = ActivityComponentImpl.this.getViewModelFactoryMap();
                    Bundle arguments = currentFragment.getArguments();
                    SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, currentFragment, arguments);
                    HiltViewModelFactory factory = new HiltViewModelFactory(currentFragment, arguments, delegateFactory, map);
                    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
                    return Collections.singleton(factory);
                }

                @Override
                public void injectMainTabMineFragment(MainTabMineFragment mainTabMineFragment) {
                }

                @Override
                public void injectMainTabNameFragment(MainTabNameFragment mainTabNameFragment) {

                }

                @Override
                public void injectNameAddNameDialog(NameAddNameDialog nameAddNameDialog) {
                    // The dialog receives the same NameApi instance as the activities.
                    nameAddNameDialog.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
                }

                @Override
                public void injectNameParamsSelectFragment(NameParamsSelectFragment paramsSelectFragment) {
                    // The params-select fragment also receives the shared NameApi.
                    paramsSelectFragment.nameRepository = ApplicationComponentImpl.getRepository(ApplicationComponentImpl.this);
                }

                @Override
                public void injectNameArchiveRecordFragment(NameArchiveRecordFragment archiveRecordFragment) {
                }

                @Override
                public void injectNamePopularListFragment(PopularNameListFragment popularListFragment) {
                }

                @Override
                public void injectNameListFragment(NameListFragment nameListFragment) {
                }

                /**
                 * The view must be set before build(); a null view is rejected at once with
                 * NullPointerException.
                 */
                public final class ViewWithFragmentCBuilder
                        implements NameApplication_HiltComponents.ViewWithFragmentC.Builder {
                    public View view;

                    private ViewWithFragmentCBuilder() {
                    }

                    @Override
                    public ViewWithFragmentComponentBuilder view(View viewParam) {
                        if (viewParam == null) {
                            throw null;
                        }
                        this.view = viewParam;
                        return this;
                    }

                    @Override
                    public ViewWithFragmentComponent build() {
                        // Throws if view() was never called.
                        Preconditions.checkBuilderRequirement(view, View.class);
                        return new ViewWithFragmentCImpl(view);
                    }
                }

                public final class ViewWithFragmentCImpl extends NameApplication_HiltComponents.ViewWithFragmentC {
                    /**
                     * Accepts the view but keeps no reference to it and provides no bindings of
                     * its own.
                     */
                    public ViewWithFragmentCImpl(View view) {
                    }

                }

            }

            /**
             * The fragment must be supplied before build(). A null fragment throws
             * NullPointerException straight away, and a missing one makes build() throw.
             */
            public final class FragmentComponentBuilderImpl implements NameApplication_HiltComponents.FragmentC.Builder {
                public Fragment fragment;

                private FragmentComponentBuilderImpl() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    if (fragment == null) {
                        throw null;
                    }
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentCImpl(fragment);
                }

            }

            /**
             * Takes the view without storing it and holds no state.
             */
            public final class ViewComponentImpl extends NameApplication_HiltComponents.ViewC {
                public ViewComponentImpl(View view) {
                }

            }

            /**
             * The view must be set before build(). Null is rejected at once and a missing view
             * makes build() throw.
             */
            public final class ViewComponentBuilderImpl implements NameApplication_HiltComponents.ViewC.Builder {
                public View view;

                private ViewComponentBuilderImpl() {
                }

                @Override
                public ViewComponentBuilder view(View view) {
                    if (view == null) {
                        throw null;
                    }
                    this.view = view;
                    return this;
                }

                @Override
                public ViewComponent build() {
                    Preconditions.checkBuilderRequirement(view, View.class);
                    return new ViewComponentImpl(view);
                }

            }

            /**
             * Switches on ids 0 to 9, the same ids assigned in getViewModelFactoryMap, and builds
             * a new factory on every get() call. Factories 2 to 9 receive only the NameApi
             * provider, MineViewModelFactory receives nothing, and MainViewModelFactory receives
             * both the UnlockOwner and NameApi providers.
             */
            public final class ActivitySwitchingProvider<T> implements Provider<T> {
                public final int id;

                public ActivitySwitchingProvider(int id) {
                    this.id = id;
                }

                @Override
                @SuppressWarnings({"unchecked", "rawtypes"})
                public T get() {
                    switch (id) {
                        case 9:
                            return (T) new NameViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 8:
                            return (T) new NameVerseListViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 7:
                            return (T) new NameVerseDecViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 6:
                            return (T) new NameRepeatNameViewModelFactory( ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 5:
                            return (T) new NamePopularListViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 4:
                            return (T) new NameListViewModelFactory( ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 3:
                            return (T) new NameArchiveRecordViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 2:
                            return (T) new NameAnalysisViewModelFactory(ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this));
                        case 1:
                            return (T) new MineViewModelFactory();
                        case 0:
                            // Id 0 is the only factory needing two providers. Both helpers below
                            // return providers cached on the application component, not on this
                            // activity component.
                            return (T) new MainViewModelFactory(getScopedProvider(), getRepositoryProvider());
                        default:
                            throw new AssertionError(id);
                    }
                }

                /**
                 * Shorthand for the application component's cached NameApi provider.
                 */
                private Provider getRepositoryProvider() {
                    return ApplicationComponentImpl.getRepositoryProvider(ApplicationComponentImpl.this);
                }

                /**
                 * The cache lives on the application component, so every activity component shares
                 * one UnlockOwner provider. Without locking, racing threads may each create a
                 * provider, but both read the same settingsLock memo.
                 */
                private Provider getScopedProvider() {
                    ApplicationComponentImpl component = ApplicationComponentImpl.this;
                    Provider provider = component.scopedProvider;
                    if (provider == null) {
                        provider = component.new SwitchingProvider<>(0);
                        component.scopedProvider = provider;
                    }
                    return provider;
                }

            }
        }

    }

    /**
     * Takes the service without storing it and provides no bindings.
     */
    public final class ServiceComponentImpl extends NameApplication_HiltComponents.ServiceC {

        public ServiceComponentImpl(Service serviceParam) {

        }
    }

    /**
     * The service must be supplied before build(). A null service throws NullPointerException
     * immediately, and an unset one makes build() throw.
     */
    public final class ServiceComponentBuilderImpl implements NameApplication_HiltComponents.ServiceC.Builder {
        public Service service;

        private ServiceComponentBuilderImpl() {
        }

        @Override
        public ServiceComponentBuilder service(
                Service service) {
            if (service == null) {
                throw null;
            }
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(service);
        }
    }
}
