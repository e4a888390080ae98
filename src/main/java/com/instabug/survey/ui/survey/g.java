/*
 * Presenter bound to an f view; it holds the one Survey it was created with.
 */
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Survey;

public class g extends BasePresenter {

    public final Survey c;

    public g(f view, Survey survey) {
        super(view);
        this.c = survey;
    }
}
