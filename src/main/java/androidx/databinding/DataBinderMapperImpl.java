package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.veltaren.android.ufg");
    addMapper("com.veltaren.android.b2b");
    addMapper("com.veltaren.android.commonui");
    addMapper("com.veltaren.android.diagnostics");
    addMapper("com.veltaren.android.legacy");
    addMapper("com.veltaren.android.report_abuse");
    addMapper("com.veltaren.android.shoppingcart");
    addMapper("com.veltaren.android.student");
  }
}
