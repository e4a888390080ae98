package com.veltaren.android.activity;

import android.os.Bundle;
import android.view.View;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.commonui.activity.BaseActivity;
import com.veltaren.android.commonui.core.fragment.AbstractFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses set up their views in initViews; onViewCreated is final so the eventBus call always
 * precedes it.
 */
public abstract class BaseFragment extends AbstractFragment {

  public EventBus eventBus;

  public BaseFragment() {
    // Injection runs in the constructor, so eventBus is set before any lifecycle callback.
    // UdemyApplication.instance must already exist when a fragment is created.
    UdemyApplication.instance.getAppComponent().inject(this);
  }

  /**
   * Get parent activity as a BaseActivity.
   * If parent activity is not a BaseActivity, returns NULL.
   *
   * @return BaseActivity only if parent activity is BaseActivity, NULL otherwise.
   */
  public final BaseActivity getBaseActivity() {
    return (getActivity() instanceof BaseActivity) ? (BaseActivity) getActivity() : null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Any Throwable here is swallowed so view teardown never fails on the eventBus call.
    try {
      eventBus.unregister(this);
    } catch (Throwable t) {
      //Ignore
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Any Throwable is swallowed so initViews still runs even if the eventBus call fails.
    try {
      eventBus.register(this);
    } catch (Throwable t) {
      //Ignore
    }
    initViews(savedInstanceState);
  }

  /**
   * Sets up the fragment's views; called from onViewCreated.
   */
  public abstract void initViews(Bundle savedInstanceState);
}
