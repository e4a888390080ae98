package com.veltaren.android.legacy;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface FreeResourceCenterBindingModelBuilder {
  FreeResourceCenterBindingModelBuilder onBind(OnModelBoundListener<FreeResourceCenterBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  FreeResourceCenterBindingModelBuilder title(String title);

  FreeResourceCenterBindingModelBuilder description(String description);

  FreeResourceCenterBindingModelBuilder clickListener(View.OnClickListener clickListener);

  FreeResourceCenterBindingModelBuilder ctaText(String ctaText);

  FreeResourceCenterBindingModelBuilder id(long id);

  FreeResourceCenterBindingModelBuilder id(Number... ids);

  FreeResourceCenterBindingModelBuilder id(long id1, long id2);

  FreeResourceCenterBindingModelBuilder id(CharSequence key);

  FreeResourceCenterBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FreeResourceCenterBindingModelBuilder id(CharSequence key, long id);

  FreeResourceCenterBindingModelBuilder layout(int layoutRes);

  FreeResourceCenterBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FreeResourceCenterBindingModelBuilder show();

  FreeResourceCenterBindingModelBuilder show(boolean show);

  FreeResourceCenterBindingModelBuilder hide();
}
