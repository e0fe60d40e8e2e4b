package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands on to the app's, which names every module's */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * This constructor is package-private, so only code in androidx.databinding can create the
   * mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.galvovia.theaifittingroom.DataBinderMapperImpl());
  }
}
