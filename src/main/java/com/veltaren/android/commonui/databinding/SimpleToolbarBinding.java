/*
 * Confirms that a root view contains the toolbar child, then returns a binding object for it.
 */
package com.veltaren.android.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltaren.android.ufg.R;

public final class SimpleToolbarBinding {

    public static SimpleToolbarBinding bind(View rootView) {
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        // A missing toolbar fails at once with a NullPointerException that names the resource id.
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root itself must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) rootView;
        return new SimpleToolbarBinding();
    }
}
