/*
 * Abstract binding that holds a list of related search items and their click listener as bindable
 * fields. It keeps no view references and passes 0 observed local fields to ViewDataBinding.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.search.OnRelatedSearchResultItemClickListener;
import com.veltaren.android.search.RelatedSearchResultItem;

import java.util.List;

public abstract class ViewHolderRelatedSearchContainerBinding extends ViewDataBinding {
  public OnRelatedSearchResultItemClickListener mClickListener;

  public List<RelatedSearchResultItem> mItems;

  public ViewHolderRelatedSearchContainerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
