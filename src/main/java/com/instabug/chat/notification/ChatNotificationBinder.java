/*
 * Runs one of two tasks, chosen by which constructor built it: mode 0 styles and fills the chat
 * notification views, and any other mode requests the sender's avatar. In mode 0 the view held by
 * the controller's weak viewRef gets its font, tints, text colours and background. Those depend on
 * the CUSTOM_FONT flag and on whether Instabug.f() equals the light theme. The buttons and text
 * views found under rootView then get localized labels and the message's sender name and text. The
 * avatar mode passes the message's avatar URL to BitmapUtils.g along with an AvatarBitmapCallback
 * built from the same controller, avatar view and root view.
 */
package com.instabug.chat.notification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.instabug.bug.R;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.lang.ref.Reference;

import kotlin.Result;
import kotlin.ResultKt;

public final class ChatNotificationBinder implements Runnable {

    // 0 binds the notification views, any other value loads the sender avatar
    public final int mode;
    /**
     * In mode 0 only its background is reset to the default avatar drawable; in mode 1 it is
     * handed to the bitmap callback.
     */
    public final CircularImageView avatarView;
    /**
     * Source of the buttons and text views that receive labels and message text, looked up
     * separately from the controller's viewRef view.
     */
    public final View rootView;
    public final ChatNotificationController notificationController;
    public final ChatMessage message;

    /**
     * @noinspection TypeMayBeWeakened
     */
    public ChatNotificationBinder(ChatNotificationController notificationController, View rootView, CircularImageView image, ChatMessage message) {
        // This argument order (controller, view, image, message) selects mode 0; the other
        // overload takes the same types in a different order and selects mode 1, so reordering
        // arguments at a call site changes what run does.
        mode = 0;
        this.notificationController = notificationController;
        this.rootView = rootView;
        avatarView = image;
        this.message = message;
    }

    /**
     * Builds the avatar-loading task, mode 1.
     */
    public ChatNotificationBinder(ChatNotificationController notificationController, ChatMessage message, CircularImageView image, View rootView) {
        mode = 1;
        this.notificationController = notificationController;
        this.message = message;
        avatarView = image;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        if (mode != 0) {
            // With no avatar URL nothing is requested and no callback is created.
            if (message.senderAvatarUrl != null) {
                BitmapUtils.g(Instabug.d(), message.senderAvatarUrl,
                        new ChatNotificationController.AvatarBitmapCallback(notificationController, avatarView, rootView));
            }
            // Mode 1 returns here, so it never touches labels, colours or text.
            return;
        }

        // This context resolves every localized string below, while fonts are loaded from the
        // notification view's own context.
        Context context = Instabug.d();

        // refresh views
        Reference<View> viewRef = notificationController.viewRef;
        // A null or cleared reference skips all styling, but labels and message text are still
        // applied to rootView below.
        View notificationView = viewRef != null ? viewRef.get() : null;
        if (notificationView != null) {
            Context notificationContext = notificationView.getContext();
            Button replyBtn = notificationView.findViewById(R.id.replyButton);
            Button dismissBtn = notificationView.findViewById(R.id.dismissButton);
            TextView senderNameTextView = notificationView.findViewById(R.id.senderNameTextView);
            TextView senderMessageTextView = notificationView.findViewById(R.id.senderMessageTextView);
            // custom font
            Typeface typeface;
            if (InstabugCore.y("CUSTOM_FONT")) {
                Object result;
                // Any Throwable from the font lookup is wrapped as a Kotlin Result failure instead
                // of propagating, and a null view context yields a null typeface.
                try {
                    result = (notificationContext != null ? ResourcesCompat.c(R.font.instabug_custom_font, notificationContext) : null);
                } catch (Throwable exception) {
                    result = ResultKt.createFailure(exception);
                }
                Throwable exception = Result.a(result);
                // A failure is only logged; the next line turns it into a null typeface, so every
                // view keeps its default font.
                if (exception != null) {
                    InstabugSDKLogger.h("IBG-BR",
                            "Chats notification view: custom font not overridden");
                }
                typeface = (Typeface) (result instanceof Result.Failure ? null : result);
            } else {
                typeface = null;
            }
            if (replyBtn != null) {
                NotificationThemeHelper.applyTheme();
                if (typeface != null) {
                    replyBtn.setTypeface(typeface);
                }
                // The reply button is tinted with the configured SettingsManager value and gets
                // white text, since -1 is opaque white as an ARGB int.
                replyBtn.setBackgroundTintList(ColorStateList.valueOf(SettingsManager.g().j()));
                replyBtn.setTextColor(-1);
            }
            if (dismissBtn != null) {
                NotificationThemeHelper.applyTheme();

                if (typeface != null) {
                    dismissBtn.setTypeface(typeface);
                }
                dismissBtn.setBackgroundTintList(ColorStateList.valueOf(-1));
                dismissBtn.setTextColor(0xFF9B9B9B);
            }
            if (senderNameTextView != null) {
                NotificationThemeHelper.applyTheme();

                if (typeface != null) {
                    senderNameTextView.setTypeface(typeface);
                }
                NotificationThemeHelper.applyTheme();

                // Any theme other than the light one falls through to the second colour.
                senderNameTextView.setTextColor(
                        Instabug.f() == InstabugColorTheme.InstabugColorThemeLight ?
                                0xFF4A4A4A : 0xFFFFFFFF);
            }
            if (senderMessageTextView != null) {
                NotificationThemeHelper.applyTheme();

                if (typeface != null) {
                    senderMessageTextView.setTypeface(typeface);
                }
                NotificationThemeHelper.applyTheme();

                senderMessageTextView.setTextColor(
                        Instabug.f() == InstabugColorTheme.InstabugColorThemeLight ?
                                0xFF8A8A8F : 0xFFD7D7D7);
            }

            NotificationThemeHelper.applyTheme();
            // The layout background follows the same light-theme test as the text colours.
            RelativeLayout container = notificationView.findViewById(R.id.instabug_notification_layout);
            if (container != null) {
                container.setBackgroundColor(Instabug.f() == InstabugColorTheme.InstabugColorThemeLight ?
                        0xFFFFFFFF : 0xFF424242);
            }
        }

        // These lookups run on rootView, not on the styled view, and each result is null-checked,
        // so a layout without a button just skips it.
        Button replyButton = rootView.findViewById(R.id.replyButton);
        Button dismissButton = rootView.findViewById(R.id.dismissButton);

        // The reply label combines the REPLIES_NOTIFICATION_REPLY_BUTTON key with the
        // instabug_str_reply string localized for the context and InstabugCore.i(context).
        String replyBtnText = PlaceHolderUtils.b(
                InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON,
                LocaleUtils.b(R.string.instabug_str_reply, context, InstabugCore.i(context), null)
        );

        if (replyButton != null) {
            replyButton.setText(replyBtnText);
            replyButton.setContentDescription(LocaleUtils.b(R.string.ibg_notification_reply_btn_content_description, context, InstabugCore.i(context), null));
        }

        // The dismiss label follows the same pattern as the reply label, with its own key and
        // string resource.
        String dismissBtnText = PlaceHolderUtils.b(
                InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON,
                LocaleUtils.b(R.string.instabug_str_dismiss, context, InstabugCore.i(context), null)
        );

        if (dismissButton != null) {
            dismissButton.setText(dismissBtnText);
            dismissButton.setContentDescription(LocaleUtils.b(R.string.ibg_notification_dismiss_btn_content_description, context, InstabugCore.i(context), null));
        }

        // message
        avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);

        // The avatar background is reset just before these lookups; a bitmap applied later clears
        // it again.
        TextView senderNameTextView = rootView.findViewById(R.id.senderNameTextView);
        TextView senderMessageTextView = rootView.findViewById(R.id.senderMessageTextView);

        String senderName = message.senderName;
        String messageText = message.messageText;

        // A null sender name or a missing view leaves the existing text unchanged; message text is
        // handled the same way.
        if (senderName != null && senderNameTextView != null) {
            senderNameTextView.setText(senderName);
        }

        if (messageText != null && senderMessageTextView != null) {
            senderMessageTextView.setText(messageText);
        }
    }
}
