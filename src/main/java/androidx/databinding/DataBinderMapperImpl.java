/*
 * Registers the app's layout mapper with MergedDataBinderMapper, so every binding lookup asks it
 * and the adapters mapper it pulls in.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this exact name in its static initializer (the
 * data-binding runtime ships without it; the app's build supplies it). It adds the app's mapper,
 * which in turn brings in the mapper of databinding-adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zentetec.mapleleaftrip.DataBinderMapperImpl());
  }
}
