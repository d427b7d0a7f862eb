// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step
// generates for the app: it merges the app module's mapper (com.ralbenex.batterymanager), which
// lists the other modules' mappers as its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ralbenex.batterymanager.DataBinderMapperImpl");
    }
}
