package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.MinimalUser;

public interface DiscussionListRowBindingModelBuilder {
  DiscussionListRowBindingModelBuilder clickListener(View.OnClickListener clickListener);

  DiscussionListRowBindingModelBuilder discussion(Discussion discussion);

  DiscussionListRowBindingModelBuilder setId(long id);

  DiscussionListRowBindingModelBuilder onBind(OnModelBoundListener<DiscussionListRowBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener);

  DiscussionListRowBindingModelBuilder isReportAbuseEnabled(Boolean isReportAbuseEnabled);

  DiscussionListRowBindingModelBuilder numOfReplies(String numOfReplies);

  DiscussionListRowBindingModelBuilder showLectureButton(Boolean showLectureButton);

  DiscussionListRowBindingModelBuilder timeStamp(String timeStamp);

  DiscussionListRowBindingModelBuilder user(MinimalUser user);

  DiscussionListRowBindingModelBuilder id(long j);

  DiscussionListRowBindingModelBuilder id(Number... ids);

  DiscussionListRowBindingModelBuilder id(long id1, long id2);

  DiscussionListRowBindingModelBuilder id(CharSequence key);

  DiscussionListRowBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DiscussionListRowBindingModelBuilder id(CharSequence key, long id);

  DiscussionListRowBindingModelBuilder layout(int layoutRes);

  DiscussionListRowBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DiscussionListRowBindingModelBuilder show();

  DiscussionListRowBindingModelBuilder show(boolean show);

  DiscussionListRowBindingModelBuilder hide();
}
