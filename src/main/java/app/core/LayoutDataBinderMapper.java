/*
 * Maps this module's data-binding layouts to their binding classes. The static layoutIds table
 * turns a layout resource id into a local index, and getDataBinder uses that index together with
 * the root view's tag to pick the class to build. collectDependencies adds the base adapters
 * mapper, so the framework consults it as well.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.databinding.BaseLayoutDataBinding;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.liba_base.R;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Holds a local index for each layout resource; SparseIntArray.get returns 0 for an unknown id,
   * and getDataBinder reads that 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);
  static {
      layoutIds.put(R.layout.base_data_binding_layout, 1);
  }

  @Override
   public List<DataBinderMapper> collectDependencies() {
       ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
       result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
       return result;
  }

  @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
       final int localizedLayoutId = layoutIds.get(layoutId);
       // A zero index means the layout is not registered here, so this mapper answers null instead
       // of throwing.
       if(localizedLayoutId > 0) {
           final Object tag = view.getTag();
           if(tag == null) {
               throw new RuntimeException("view must have a tag");
           }
           switch(localizedLayoutId) {
               case  1: {
                   // The tag must name this layout and its first variant; any other tag on a
                   // registered layout throws instead of returning null.
                   if("layout/base_data_binding_layout_0".equals(tag)) {
                       return new BaseLayoutDataBinding(bindingComponent, view);
                   }
                   throw new IllegalArgumentException("The tag for base_data_binding_layout is invalid. Received: " + tag);
               }
           }
       }
       return null;
  }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
       // A null or empty array gives null; otherwise only the first view's tag is read, and a null
       // tag on a registered layout throws.
       if(views == null || views.length == 0) {
           return null;
       }
       int localizedLayoutId = layoutIds.get(layoutId);
       if(localizedLayoutId > 0) {
           final Object tag = views[0].getTag();
           if(tag == null) {
               throw new RuntimeException("view must have a tag");
           }
       }
       return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
