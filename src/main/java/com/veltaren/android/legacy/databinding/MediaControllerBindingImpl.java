package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veltaren.android.ufg.R;
import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel;

public class MediaControllerBindingImpl extends MediaControllerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_pause_button, 1);
        sViewsWithIds.put(R.id.rewind_button, 2);
        sViewsWithIds.put(R.id.fast_forward_button, 3);
        sViewsWithIds.put(R.id.previous_button, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.full_screen_button, 6);
        sViewsWithIds.put(R.id.current_time, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.end_time, 9);
        sViewsWithIds.put(R.id.next_lecture_button, 10);
        sViewsWithIds.put(R.id.next_lecture_title, 11);
        sViewsWithIds.put(R.id.timer_image, 12);
        sViewsWithIds.put(R.id.cancel_timer_button, 13);
        sViewsWithIds.put(R.id.up_next_button, 14);
        sViewsWithIds.put(R.id.timer_group, 15);
    }
    // 0x1 lectureViewModel, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public MediaControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private MediaControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[6]
            , (TextView) bindings[7]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (Group) bindings[15]
            );
        ((android.view.View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (174 == variableId) {
            setLectureViewModel((VideoLectureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLectureViewModel(VideoLectureViewModel LectureViewModel) {
        this.mLectureViewModel = LectureViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expression in this layout reads a variable: the controller view drives its views.
    }
}
