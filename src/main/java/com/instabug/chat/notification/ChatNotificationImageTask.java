/*
 * Wraps two UI actions as Runnables whose three untyped argument slots change meaning with the
 * mode set by the constructor. Mode 0 applies a loaded avatar bitmap. It then either reveals the
 * controller's notification or makes the view visible again. Mode 1 moves the view into the
 * activity window's decor view with the given layout params. It then schedules the auto-dismiss
 * task 100 ms later.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.library.ui.custom.CircularImageView;

public final class ChatNotificationImageTask implements Runnable {

        // 0 applies a loaded avatar bitmap, any other value attaches the view to the activity
        public final int mode;
        public final View view;
        /**
         * firstArg, secondArg and thirdArg are cast back in run according to mode, so each
         * constructor must fill them in the order run expects.
         */
        public final Object firstArg;
        public final Object secondArg;
        public final Object thirdArg;

        public ChatNotificationImageTask(View view, Activity activity, FrameLayout.LayoutParams focusableLPs, ChatNotificationController.AutoDismissTask autoDismissTask) {
            // Mode 1: activity, layout params, auto-dismiss task.
            mode = 1;
            this.view = view;
            firstArg = activity;
            secondArg = focusableLPs;
            thirdArg = autoDismissTask;
        }

        public ChatNotificationImageTask(ChatNotificationController.AvatarBitmapCallback callback, CircularImageView avatarView, Bitmap bitmap, View view) {
            // Mode 0: callback, avatar view, bitmap.
            mode = 0;
            firstArg = callback;
            secondArg = avatarView;
            thirdArg = bitmap;
            this.view = view;
        }

        @Override
        public void run() {
            if (mode == 0) {
                ChatNotificationController.AvatarBitmapCallback callback = (ChatNotificationController.AvatarBitmapCallback) firstArg;
                CircularImageView avatarView = (CircularImageView) secondArg;
                Bitmap bitmap = (Bitmap) thirdArg;
                ChatNotificationController controller = callback.controller;
                // A null bitmap keeps the current image but still reveals or shows the
                // notification.
                if (bitmap != null) {
                    // Clears the default avatar background set by the binder so it does not show
                    // behind the bitmap.
                    avatarView.setBackgroundResource(0);
                    avatarView.setImageBitmap(bitmap);
                }
                // The first completion reveals the notification; later ones only restore
                // visibility if it was hidden.
                if (!controller.isNotificationShown) {
                    controller.revealNotification();
                } else if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }

            Activity activity = (Activity) firstArg;
            FrameLayout.LayoutParams focusableLPs = (FrameLayout.LayoutParams) secondArg;
            ChatNotificationController.AutoDismissTask autoDismissTask = (ChatNotificationController.AutoDismissTask) thirdArg;

            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, focusableLPs);

            // The auto-dismiss task runs on the view's handler 100 ms after attachment.
            view.postDelayed(autoDismissTask, 100L);
        }
    }
