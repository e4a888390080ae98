/*
 * Builds the chat notification title by formatting the localized title template with the host
 * app's name, then passing the result through the chats-team custom text placeholder lookup.
 */
package com.instabug.chat.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.util.InstabugAppData;
import com.instabug.library.util.PlaceHolderUtils;

/**
 * A utility class that handles the notification formatting
 */
public abstract class ChatNotificationUtils {

    @NonNull
    public static String getNotificationTitle() {
        // Stays empty when no application context is available, and that empty title is what the
        // placeholder lookup then receives.
        String title = "";

        Context context = Instabug.getApplicationContext();
        if (context != null) {
            title = String.format(context.getString(R.string.instabug_str_notification_title), new InstabugAppData(context).getAppName());
        }

        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME, title);
    }

}
