package com.veltaren.android.b2b;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.data.model.MinimalUser;

public interface LearningPathCardDiscoveryBindingModelBuilder {
  LearningPathCardDiscoveryBindingModelBuilder id(long j);

  LearningPathCardDiscoveryBindingModelBuilder clickListener(View.OnClickListener learningPathClickListener);

  LearningPathCardDiscoveryBindingModelBuilder duration(String str);

  LearningPathCardDiscoveryBindingModelBuilder faviconPath(String str);

  LearningPathCardDiscoveryBindingModelBuilder onBind(OnModelBoundListener<LearningPathCardDiscoveryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  LearningPathCardDiscoveryBindingModelBuilder withId(long j);

  LearningPathCardDiscoveryBindingModelBuilder numAdditionalEditors(int i);

  LearningPathCardDiscoveryBindingModelBuilder primaryEditor(MinimalUser minimalUser);

  LearningPathCardDiscoveryBindingModelBuilder title(String str);

  LearningPathCardDiscoveryBindingModelBuilder id(Number... ids);

  LearningPathCardDiscoveryBindingModelBuilder id(long id1, long id2);

  LearningPathCardDiscoveryBindingModelBuilder id(CharSequence key);

  LearningPathCardDiscoveryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LearningPathCardDiscoveryBindingModelBuilder id(CharSequence key, long id);

  LearningPathCardDiscoveryBindingModelBuilder layout(int layoutRes);

  LearningPathCardDiscoveryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LearningPathCardDiscoveryBindingModelBuilder show();

  LearningPathCardDiscoveryBindingModelBuilder show(boolean show);

  LearningPathCardDiscoveryBindingModelBuilder hide();
}
