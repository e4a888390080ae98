/*
 * Quiz variant of the non-video lecture fragment. Its title is the open-quiz string, initLayout
 * installs quizViewModel as the active non-video model, and preparing the menu hides the toolbar's
 * media items.
 */
package com.veltaren.android.view.coursetaking.lecture.nonvideo;

import android.view.Menu;

import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.coursetaking.lecture.nonvideo.QuizViewModel;

public class QuizLectureFragment extends NonVideoLectureFragment
{
    @Override
    public String getTitle() {
        return getString(R.string.open_quiz);
    }

    @Override
    public void initLayout() {
        // The same quizViewModel instance goes into the shared nonVideoViewModel field and to
        // setViewModel.
        nonVideoViewModel = quizViewModel;
        setViewModel(nonVideoViewModel);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Media items are hidden before updateItems, so the refreshed toolbar shows none of them.
        courseTakingToolbar.hideMediaItems();
        courseTakingToolbar.updateItems();
    }

    public QuizViewModel quizViewModel;
}
