/*
 * Builds the merged mapper by adding the app module's own generated mapper when it is constructed,
 * so later lookups go through MergedDataBinderMapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper (and, through its
 * collectDependencies, the base adapters' one), as the data binding compiler generates it for an
 * app module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tw.beltaza.DataBinderMapperImpl());
  }
}
