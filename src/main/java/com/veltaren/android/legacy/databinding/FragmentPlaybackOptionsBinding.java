/*
 * Abstract binding for the playback options layout, with no bound views, no variables and no
 * observable slots.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlaybackOptionsBinding extends ViewDataBinding {
  public FragmentPlaybackOptionsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
