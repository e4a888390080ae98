/*
 * Callbacks the thank-you view offers its presenter: footer theming and localized string lookup.
 */
package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.core.ui.BaseContract;

public interface ThanksPageView extends BaseContract.View {
    void applyFooterTheme();
    String getLocalizedString(int stringId);
}
