/*
 * Sets a chat row's avatar to a bitmap that has already been loaded, packaged as a Runnable so it
 * can be scheduled. A row without an avatar view is left unchanged.
 */
package com.instabug.chat.ui.chats;

import android.graphics.Bitmap;

import com.instabug.library.ui.custom.CircularImageView;

public final class ImageViewUpdater implements Runnable {
    public final ChatsAdapter.ViewHolder holder;
    public final Bitmap bitmap;

    public ImageViewUpdater(ChatsAdapter.ViewHolder holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override public final void run() {
        CircularImageView circularImageView = holder.avatar;
        if (circularImageView != null) {
            circularImageView.setImageBitmap(bitmap);
        }
    }
}
