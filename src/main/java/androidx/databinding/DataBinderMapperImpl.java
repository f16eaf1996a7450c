package androidx.databinding;

/** The app's mapper, loaded by DataBindingUtil under this name: the com.zt.idiom.library layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zt.idiom.library.DataBinderMapperImpl());
    }
}
