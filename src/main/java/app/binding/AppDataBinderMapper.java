/*
 * Binds no layouts itself. It names the base-adapters mapper and LayoutDataBinderMapper as
 * dependencies for the data-binding framework to consult. Its own lookups return null for
 * bindings, 0 for tags and null for BR ids; the binder methods only check for a missing tag first.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

import app.core.LayoutDataBinderMapper;

/**
 * 获取 库layout 绑定，并委托到库中处理
 */
@SuppressWarnings("unused")
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Starts empty. SparseIntArray.get gives 0 for an absent key, so an unmapped layout id reads
     * as 0.
     */
    public final static SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new LayoutDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only a mapped id (a positive value) checks the root view's tag, and a missing tag
        // throws. Every other path returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns before views[0] is read, so a null or empty array never throws.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
