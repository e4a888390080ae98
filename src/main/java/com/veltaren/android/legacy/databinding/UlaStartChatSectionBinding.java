/*
 * Base binding for a section that registers no observable fields, so it passes zero to the
 * superclass.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UlaStartChatSectionBinding extends ViewDataBinding {

    public UlaStartChatSectionBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
