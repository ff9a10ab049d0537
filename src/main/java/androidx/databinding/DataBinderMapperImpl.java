package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: the app's mapper, which brings in the library mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.di.AppDataBinderMapper());
  }
}
