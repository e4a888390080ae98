/*
 * Abstract base for lecture fragments that play media. Dependencies are injected in the
 * constructor, so they are ready before any lifecycle callback runs, and on phones onCreate sets
 * the static full-screen flag from the current orientation.
 */
package com.veltaren.android.view.coursetaking.lecture;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.commonui.util.Device;
import com.veltaren.android.util.FullScreenHelper;
import com.veltaren.android.util.ResourceMaps;

public abstract class BaseMediaLectureFragment extends BaseLectureFragment
{
    public BaseMediaLectureFragment() {
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    @CallSuper @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Device.isTablet()) {
            // Any orientation value other than 1 turns full screen on; on tablets the shared
            // static flag keeps whatever value it already had.
            FullScreenHelper.isFullScreen = ResourceMaps.getOrientation(getActivity()) != 1;
        }
    }
}
