/*
 * Replaces the popup with a partial text question screen: the survey and question go to a new
 * PartialTextSurveyFragment as arguments and are shown through the shared fragment helper.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.instabug.survey.models.Survey;
import com.instabug.survey.models.SurveyQuestion;
import com.instabug.survey.ui.SurveyFragmentUtils;
import com.instabug.survey.ui.survey.text.partial.PartialTextSurveyFragment;

public abstract class SurveyPopupBaseFragment extends BaseSurveyFragment {

    @Override
    public final void showQuestionFragment(Survey survey, SurveyQuestion surveyQuestion) {
        FragmentManager fm = getFragmentManager();
        Bundle bundle = new Bundle();
        // Both objects are stored with putSerializable, so Survey and SurveyQuestion must be
        // Serializable.
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", surveyQuestion);
        PartialTextSurveyFragment currentFragment = new PartialTextSurveyFragment();
        currentFragment.setArguments(bundle);
        SurveyFragmentUtils.showFragment(fm, currentFragment, 0, 0);
    }
}
