/*
 * Implements DefaultLifecycleObserver with single-letter methods. b, c, d, g and h each forward
 * this observer and the owner to a matching static helper in androidx.lifecycle.c.
 */
package com.veltaren.android.job;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleBoundJob$1 implements DefaultLifecycleObserver {
  public void j(LifecycleOwner owner) {
    throw null;
  }

  public void b(LifecycleOwner owner) {
    androidx.lifecycle.c.d(this, owner);
  }

  public void c(LifecycleOwner owner) {
    androidx.lifecycle.c.a(this, owner);
  }

  public void d(LifecycleOwner owner) {
    androidx.lifecycle.c.e(this, owner);
  }

  public void g(LifecycleOwner owner) {
    androidx.lifecycle.c.c(this, owner);
  }

  public void h(LifecycleOwner owner) {
    androidx.lifecycle.c.f(this, owner);
  }
}
