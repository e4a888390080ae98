/*
 * View side of the survey screen contract, handed a Survey through i0.
 */
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface f extends BaseContract.View {

    void i0(Survey survey);

    void a();
    
}
