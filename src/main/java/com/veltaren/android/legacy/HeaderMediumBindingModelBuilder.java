package com.veltaren.android.legacy;

import com.airbnb.epoxy.EpoxyModel;

public interface HeaderMediumBindingModelBuilder {
  HeaderMediumBindingModelBuilder title(String title);

  HeaderMediumBindingModelBuilder id(long id);

  HeaderMediumBindingModelBuilder setUnlimitedLines();

  HeaderMediumBindingModelBuilder id(Number... ids);

  HeaderMediumBindingModelBuilder id(long id1, long id2);

  HeaderMediumBindingModelBuilder id(CharSequence key);

  HeaderMediumBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HeaderMediumBindingModelBuilder id(CharSequence key, long id);

  HeaderMediumBindingModelBuilder layout(int layoutRes);

  HeaderMediumBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HeaderMediumBindingModelBuilder show();

  HeaderMediumBindingModelBuilder show(boolean show);

  HeaderMediumBindingModelBuilder hide();
}
