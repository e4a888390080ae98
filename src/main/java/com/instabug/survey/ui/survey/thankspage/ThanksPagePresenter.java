/*
 * The thank-you screen's presenter; it adds nothing beyond handing its view to BasePresenter.
 */
package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.core.ui.BasePresenter;

class ThanksPagePresenter extends BasePresenter<ThanksPageView> {

    public ThanksPagePresenter(ThanksPageView view) {
        super(view);
    }
}
