/*
 * Gives the data-binding framework a mapper that forwards to other mappers: collectDependencies
 * returns the library's base-adapters mapper plus the core, home, login, databinding and binding
 * package mappers. Its own lookups answer 0 or null.
 */
package app.di;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.LayoutDataBinderMapper;
import app.databinding.DataBinderMapperImpl;
import app.home.HomeDataBinderMapper;
import app.login.LoginDataBinderMapper;

public class AppDataBinderMapper extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new LayoutDataBinderMapper());
    mappers.add(new HomeDataBinderMapper());
    mappers.add(new LoginDataBinderMapper());
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new app.binding.AppDataBinderMapper());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layoutId missing from sparseLayoutIds
    // returns null before the view's tag is examined.
    if (sparseLayoutIds.get(layoutId) <= 0) {
      return null;
    }
    if(view.getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null; otherwise only the first view's tag is checked.
    if(views == null || views.length == 0){
      return  null;
    }
    if (sparseLayoutIds.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null){
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(0);

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
