/*
 * Screen contract letting a presenter show an announcement or dismiss the screen.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.announcements.models.Announcement;

public interface WhatsNewView extends BaseContract.View {

    void showAnnouncement(Announcement announcement);

    void dismiss();

}
