package androidx.databinding;

// DataBindingUtil creates this by name; it hands on to the app's mapper and its dependencies.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrenia.seach.DataBinderMapperImpl());
    }
}
