package com.veltaren.android.student;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.util.LazyString;
import com.veltaren.android.data.model.MinimalUser;

public interface AnnouncementBindingModelBuilder {
  AnnouncementBindingModelBuilder id(long id);

  AnnouncementBindingModelBuilder user(MinimalUser user_Object);

  AnnouncementBindingModelBuilder title(String title_String);

  AnnouncementBindingModelBuilder content(String content_String);

  AnnouncementBindingModelBuilder created(LazyString created_LazyString);

  AnnouncementBindingModelBuilder onBind(OnModelBoundListener<AnnouncementBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  AnnouncementBindingModelBuilder id(Number... ids);

  AnnouncementBindingModelBuilder id(long id1, long id2);

  AnnouncementBindingModelBuilder id(CharSequence key);

  AnnouncementBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AnnouncementBindingModelBuilder id(CharSequence key, long id);

  AnnouncementBindingModelBuilder layout(int layoutRes);

  AnnouncementBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AnnouncementBindingModelBuilder show();

  AnnouncementBindingModelBuilder show(boolean show);

  AnnouncementBindingModelBuilder hide();
}
