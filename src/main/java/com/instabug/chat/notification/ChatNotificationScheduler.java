/*
 * Runs one of two steps toward showing a pending chat notification, with the step chosen by the
 * caller's mode. Mode 0 checks that at least one chat is cached and chat is enabled, then submits
 * a mode-1 instance through PoolProvider.p. Mode 1 calls showChatNotification with the
 * controller's pendingNotification, its notificationParams and the value of InstabugCore.p(), but
 * only when all three are non-null.
 */
package com.instabug.chat.notification;

import com.instabug.chat.cache.ChatCacheManager;
import com.instabug.chat.ChatEnabledChecker;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

public final class ChatNotificationScheduler implements Runnable {

    // 0 checks for cached chats, any other value shows the pending notification
    public final int mode;
    public final ChatNotificationController notificationController;

    /**
     * @noinspection TypeMayBeWeakened
     */
    public ChatNotificationScheduler(ChatNotificationController notificationController, int mode) {
        // Only 0 is tested in run; every other value takes the show path.
        this.mode = mode;
        this.notificationController = notificationController;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // A cached count of zero or disabled chat ends the task without scheduling anything.
            if (ChatCacheManager.getCachedCount() > 0 && ChatEnabledChecker.isChatEnabled()) {
                PoolProvider.p(new ChatNotificationScheduler(notificationController, 1));
            }
            return;
        }

        if (notificationController.pendingNotification != null
                && notificationController.notificationParams != null
                && InstabugCore.p() != null) {
            // The InstabugCore.p() value is passed in a WeakReference, so the notification call
            // does not hold it strongly.
            notificationController.showChatNotification(new WeakReference<>(InstabugCore.p()),
                    notificationController.pendingNotification, notificationController.notificationParams);
        }
    }
}
