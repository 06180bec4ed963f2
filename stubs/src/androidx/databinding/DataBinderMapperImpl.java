// Stand-in for the unserved androidx data binding runtime: the mapper the data binding build
// generates for the app, joining the app module's mapper.
package androidx.databinding;

/** The app's merged mapper: the app module's DataBinderMapperImpl and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.lanlenia.android.DataBinderMapperImpl");
    }
}
