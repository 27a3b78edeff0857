/*
 * The merged mapper that DataBindingUtil creates by this name; it hands each layout to the app's own
 * mapper.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pk.gov.pitb.hamwatan.DataBinderMapperImpl());
  }
}
