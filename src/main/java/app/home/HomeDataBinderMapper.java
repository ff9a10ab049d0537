/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes for the
 * data-binding runtime. The static block turns each resource id into a small local constant.
 * getDataBinder switches on that constant and checks the root view's tag before it builds the
 * matching binding. collectDependencies lists the other mappers the runtime also consults. Layouts
 * missing from the table return null, which leaves them to those other mappers.
 */
package app.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutDataBinderMapper;
import app.binding.AppDataBinderMapper;
import app.databinding.DataBinderMapperImpl;
import app.home.binding.FragmentMainTabMineBinding;
import app.home.binding.HomeActivityMainBinding;
import app.home.binding.MainTabNameBinding;
import app.home.binding.OrderListBinding;
import app.login.LoginDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.liba_home.R;

/**
 * DataBinderMapper
 */
public class HomeDataBinderMapper extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        result.add(new LoginDataBinderMapper());
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    private static final int LAYOUT_HOME_ACTIVITYMAIN = 1;
    private static final int LAYOUT_HOMEFRAGMENTMAINTABMINE = 2;
    private static final int LAYOUT_HOMEFRAGMENTMAINTABNAME = 3;
    private static final int LAYOUT_HOMEFRAGMENTORDERLIST = 4;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0
     * means the layout is not one of this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.home_activity_main, LAYOUT_HOME_ACTIVITYMAIN);
        layoutIds.put(R.layout.home_fragment_main_tab_mine, LAYOUT_HOMEFRAGMENTMAINTABMINE);
        layoutIds.put(R.layout.home_fragment_main_tab_name, LAYOUT_HOMEFRAGMENTMAINTABNAME);
        layoutIds.put(R.layout.home_fragment_order_list, LAYOUT_HOMEFRAGMENTORDERLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.home_fragment_order_list looks up to 4 and takes the order-list
        // branch, while any other resource id gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout must have a tag on its root view: a null tag raises RuntimeException.
            // A tag that does not exactly equal the expected "layout/..._0" string raises
            // IllegalArgumentException, which names the layout and the tag received.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_HOME_ACTIVITYMAIN: {
                    if ("layout/home_activity_main_0".equals(tag)) {
                        return new HomeActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEFRAGMENTMAINTABMINE: {
                    if ("layout/home_fragment_main_tab_mine_0".equals(tag)) {
                        return new FragmentMainTabMineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_main_tab_mine is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEFRAGMENTMAINTABNAME: {
                    if ("layout/home_fragment_main_tab_name_0".equals(tag)) {
                        return new MainTabNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_main_tab_name is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEFRAGMENTORDERLIST: {
                    if ("layout/home_fragment_order_list_0".equals(tag)) {
                        return new OrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_order_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read; for a known layout, only the
        // first view's tag is checked for null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * This mapper does no lookup from a tag: it returns 0 for every tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
