/*
 * Base class for custom RelativeLayouts that have their dependencies injected from the
 * application's component and are handed to the event bus while attached. Every constructor stores
 * the context and calls setUp, which injects eventBus before calling the subclass's initViews, so
 * initViews may already use eventBus. The view is passed to eventBus.k when attached and to
 * eventBus.m when detached.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.veltaren.android.UdemyApplication;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

abstract public class BaseRelativeLayout extends RelativeLayout {

  public Context context;
  @Inject public EventBus eventBus;
  
  public BaseRelativeLayout(Context context) {
    super(context);
    this.context = context;
    setUp();
  }

  public void setUp(){
    // UdemyApplication.instance must already be set when any constructor runs, since injection
    // happens during construction.
    UdemyApplication.instance.getAppComponent().inject( this );
    initViews();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    eventBus.k(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    eventBus.m(this);
  }

  public BaseRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setUp();
  }

  public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    setUp();
  }

  @Subscribe
  public final void onEvent(Void event) {
    // Gives the event bus a subscriber method, so registering works even
    // when a subclass declares none. Intentionally empty.
  }

  public abstract void initViews();

}
