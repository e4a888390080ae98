/*
 * Binds InstructorShareView's contact title and clears that field on unbind, which may run only
 * once.
 */
package com.veltaren.android.subview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltaren.android.ufg.R;

public class InstructorShareView_ViewBinding implements Unbinder {
  public InstructorShareView target;

  public InstructorShareView_ViewBinding(InstructorShareView target) {
    this(target, target);
  }

  public InstructorShareView_ViewBinding(InstructorShareView target, View source) {
    this.target = target;

    // This uses a plain findViewById instead of a required lookup, so the view's presence is not
    // enforced here; castView still checks the type of whatever is found.
    target.contactTitle = Utils.castView(source.findViewById(R.id.contact_title), R.id.contact_title, "field 'contactTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructorShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTitle = null;
  }
}
