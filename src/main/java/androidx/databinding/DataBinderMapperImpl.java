/*
 * Gathers the binding mappers of six app modules into one merged mapper, so a layout from any of
 * these modules can be looked up through this single class.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtazo.tuneitup2.DataBinderMapperImpl());
    addMapper(new com.obtazo.tuneitupcommon.DataBinderMapperImpl());
    addMapper(new com.obtazo.cleanup.DataBinderMapperImpl());
    addMapper(new com.obtazo.distinct.DataBinderMapperImpl());
    addMapper(new com.obtazo.deletetraces.DataBinderMapperImpl());
    addMapper(new com.obtazo.speedup.DataBinderMapperImpl());
  }
}
